/*
 * Binds NoticeFragment's refresh layout and list to their fields by id. Each view must be present
 * and is cast to the field's type. unbind sets both fields back to null.
 */
package com.obmelix.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class NoticeFragment$$ViewBinder<T extends com.obmelix.app.fragment.message.NoticeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_notice, "field 'refresh_notice'");
        target.refresh_notice = finder.castView(view, R.id.refresh_notice, "field 'refresh_notice'");
        view = finder.findRequiredView(source, R.id.rec_notice, "field 'rec_notice'");
        target.rec_notice = finder.castView(view, R.id.rec_notice, "field 'rec_notice'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_notice = null;
        target.rec_notice = null;
    }
}
