/*
 * Connects SearchActivity's layout views to the target's fields and routes clicks on three views
 * to target.onClick through ButterKnife's ViewBinder contract. bind finds each required id in
 * source and casts it into the matching field. For fl_search_close, fl_cancel and
 * fl_delete_history it attaches a DebouncingOnClickListener whose doClick forwards the clicked
 * view, and onClick then tells them apart by id. unbind nulls the ten bound fields.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if an id is missing from source, so every view listed here must
        // exist in the layout; the description string appears in that error.
        view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
        target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
        // fl_search_close is both a field and a click source, so the found view gets its listener
        // right after being stored.
        view = finder.findRequiredView(source, R.id.fl_search_close, "field 'fl_search_close' and method 'onClick'");
        target.fl_search_close = finder.castView(view, R.id.fl_search_close, "field 'fl_search_close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
        target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
        view = finder.findRequiredView(source, R.id.ll_search_list, "field 'll_search_list'");
        target.ll_search_list = finder.castView(view, R.id.ll_search_list, "field 'll_search_list'");
        view = finder.findRequiredView(source, R.id.tag_hot, "field 'tag_hot'");
        target.tag_hot = finder.castView(view, R.id.tag_hot, "field 'tag_hot'");
        view = finder.findRequiredView(source, R.id.tag_history, "field 'tag_history'");
        target.tag_history = finder.castView(view, R.id.tag_history, "field 'tag_history'");
        // castView checks the found view against the field's declared type, here the LoadingLayout
        // used for empty and error states.
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.refresh_search, "field 'refresh_search'");
        target.refresh_search = finder.castView(view, R.id.refresh_search, "field 'refresh_search'");
        view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
        target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
        view = finder.findRequiredView(source, R.id.rec_search, "field 'rec_search'");
        target.rec_search = finder.castView(view, R.id.rec_search, "field 'rec_search'");
        // fl_cancel and fl_delete_history are bound only for clicks, so the target has no field
        // for them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.fl_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_delete_history, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_search = null;
        target.fl_search_close = null;
        target.ll_search = null;
        target.ll_search_list = null;
        target.tag_hot = null;
        target.tag_history = null;
        target.loadingLayout = null;
        target.refresh_search = null;
        target.tv_count = null;
        target.rec_search = null;
    }
}
