/*
 * Looks up the three views that a MyCJGFragment needs in its inflated layout, casts each one to
 * its field's type and stores it on the fragment. unbind sets the same three fields back to null.
 * findRequiredView fails when an id is missing, so the layout must contain all three views.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyCJGFragment$$ViewBinder<T extends MyCJGFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.refresh_cjg, "field 'refresh_cjg'");
        target.refresh_cjg = finder.castView(view, R.id.refresh_cjg, "field 'refresh_cjg'");
        view = finder.findRequiredView(source, R.id.rec_cjg, "field 'rec_cjg'");
        target.rec_cjg = finder.castView(view, R.id.rec_cjg, "field 'rec_cjg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields means the fragment holds no views from a layout that has been torn
        // down.
        target.loadingLayout = null;
        target.refresh_cjg = null;
        target.rec_cjg = null;
    }
}
