/*
 * Feeds a ViewPager from a fixed fragment list and a parallel title array, so page i shows
 * fragments.get(i) under the tab titles[i].
 */
package com.obmelix.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器：页数为 fragments 的个数，第 i 页标题为 titles[i]
 */
public class TabLayoutViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public TabLayoutViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments has, or asking for the title of a
        // later page throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
