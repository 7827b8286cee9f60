/*
 * Adds a zoom-out page transform and a switch that turns gesture paging off to the vertical pager.
 */
package com.obmelix.app.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obmelix.app.view.verticalviewpager.transforms.ZoomOutTransformer;

/**
 * 上下翻页、翻页时缩小淡出的 ViewPager（30秒拍），可用 setScroll 禁止手势翻页
 */
public class VerticalViewPager extends com.obmelix.app.view.VerticalViewPager {

    private boolean scroll = true;

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The parent constructor has already set its slide transformer, so this call replaces it.
        setPageTransformer(true, new ZoomOutTransformer());
    }

    /**
     * false：手势不能翻页
     */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With scroll false, && skips super, so the pager neither swaps the coordinates nor
        // intercepts the gesture, and children keep it.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also refuses the rest of a gesture the pager was handling.
        return scroll && super.onTouchEvent(ev);
    }
}
