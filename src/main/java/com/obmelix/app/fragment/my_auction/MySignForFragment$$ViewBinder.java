/*
 * Looks up the loading layout, refresh layout and recycler view of a MySignForFragment, casts each
 * one and stores it on the fragment. unbind nulls the same fields. findRequiredView fails when any
 * of the three ids is missing from the layout, so all three must be present.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MySignForFragment$$ViewBinder<T extends MySignForFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.refresh_my_auction, "field 'refresh_my_auction'");
        target.refresh_my_auction = finder.castView(view, R.id.refresh_my_auction, "field 'refresh_my_auction'");
        view = finder.findRequiredView(source, R.id.rec_my_auction, "field 'rec_my_auction'");
        target.rec_my_auction = finder.castView(view, R.id.rec_my_auction, "field 'rec_my_auction'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the fragment holds no views from a layout that has been torn
        // down.
        target.loadingLayout = null;
        target.refresh_my_auction = null;
        target.rec_my_auction = null;
    }
}
