/*
 * SmartRefreshLayout subclass that adds no behavior; its one constructor is the two-argument form
 * used when a layout is inflated.
 */
package com.obmelix.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 首页的下拉刷新布局
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
