/*
 * Wires SetPwdActivity's layout to it. bind finds the title, the password field and the
 * show-password checkbox by id and stores them on the target. It then forwards clicks on the back
 * row and the submit button to the target's onClick, which branches on view id. unbind nulls the
 * three fields and leaves both listeners in place.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class SetPwdActivity$$ViewBinder<T extends com.obmelix.app.activity.SetPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
        target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
        view = finder.findRequiredView(source, R.id.cb_show_pwd, "field 'cb_show_pwd'");
        target.cb_show_pwd = finder.castView(view, R.id.cb_show_pwd, "field 'cb_show_pwd'");
        // Both click targets share one onClick, so the two listeners differ only in the view they
        // are attached to.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tv_title_txt = null;
        target.et_pwd = null;
        target.cb_show_pwd = null;
    }
}
