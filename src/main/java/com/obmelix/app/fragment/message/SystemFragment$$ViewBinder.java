/*
 * Binds SystemFragment's refresh layout and message list to their fields by id. Each view must be
 * present and is cast to the field's type. unbind sets both fields back to null.
 */
package com.obmelix.app.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class SystemFragment$$ViewBinder<T extends com.obmelix.app.fragment.message.SystemFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_system, "field 'refresh_system'");
        target.refresh_system = finder.castView(view, R.id.refresh_system, "field 'refresh_system'");
        view = finder.findRequiredView(source, R.id.rec_system, "field 'rec_system'");
        target.rec_system = finder.castView(view, R.id.rec_system, "field 'rec_system'");
    }

    @Override
    public void unbind(T target) {
        target.refresh_system = null;
        target.rec_system = null;
    }
}
