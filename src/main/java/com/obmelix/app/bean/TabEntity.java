package com.obmelix.app.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the FlycoTabLayout bars. The app's tabs are text only, so both icons are 0.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
