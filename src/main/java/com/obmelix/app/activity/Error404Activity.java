/*
 * Shows the crash screen for the crash-handling library. The library's config is read from the
 * launching intent in initDatas, and the toMain click handler uses that config to restart the app.
 */
package com.obmelix.app.activity;

import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;

import org.json.JSONObject;

public class Error404Activity extends BaseActivity {

    CaocConfig config = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_error404;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // The config travels in this activity's intent; null here makes toMain do nothing.
        config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
    }



    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {

    }

    public void toMain(View view) {
        // Both checks are needed because restartApplication relaunches the configured restart
        // activity; without one, the tap is ignored.
        if (config != null && config.getRestartActivityClass() != null) {
            CustomActivityOnCrash.restartApplication(this, config);
        }
    }
}
