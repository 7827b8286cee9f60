/*
 * Connects RegisterActivity's layout views to the target's fields and click handling through
 * ButterKnife's ViewBinder contract. bind looks up each id in source and casts it into the
 * matching field on target. It also attaches click listeners for tv_get_code, rl_back and
 * btn_regist_submit, which all forward to the single target.onClick, and that method then branches
 * on the view id. unbind clears the seven view fields afterward.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the missing binding in that error.
        view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
        target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
        target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
        view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
        target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
        target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
        // tv_get_code is both stored as a field and wired for clicks, so the same found view is
        // reused for the listener right after the cast.
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
        target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
        view = finder.findRequiredView(source, R.id.et_pwd_submit, "field 'et_pwd_submit'");
        target.et_pwd_submit = finder.castView(view, R.id.et_pwd_submit, "field 'et_pwd_submit'");
        // rl_back and btn_regist_submit only need click handling, so no field is assigned for
        // them.
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_regist_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the click listeners set in bind stay on their views.
        target.title_toolbar = null;
        target.tv_title_txt = null;
        target.et_account = null;
        target.et_code = null;
        target.tv_get_code = null;
        target.et_pwd = null;
        target.et_pwd_submit = null;
    }
}
