/*
 * NestedScrollView that passes every scroll position change to one optional MyScrollView listener,
 * after the base class has handled it.
 */
package com.obmelix.app.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 可监听滚动位置的 NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView {

    private MyScrollView myScrollView;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is kept: a second call replaces the first, and null stops the forwarding.
     */
    public void setMyScrollView(MyScrollView myScrollView) {
        this.myScrollView = myScrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, the scroll is handled by the base class alone.
        if (myScrollView != null) {
            myScrollView.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动回调：l、t 为当前横纵滚动距离，oldl、oldt 为上一次的
     */
    public interface MyScrollView {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
