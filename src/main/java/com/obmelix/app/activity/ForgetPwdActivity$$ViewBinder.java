/*
 * Binds ForgetPwdActivity's annotated fields to views in its layout and routes clicks to its
 * onClick. bind looks up and casts each view in turn, and attaches click listeners to three of
 * them. unbind clears the fields again. Every view found here is required, so a layout missing one
 * of these ids fails when bind runs.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field in that error,
    // and castView uses it again if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // This view is both stored in a field and given a click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // The debouncing listener drops a second click that arrives in the same frame as the first, so
    // a double tap sends one code request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'et_new_pwd'");
    target.et_new_pwd = finder.castView(view, R.id.et_new_pwd, "field 'et_new_pwd'");
    view = finder.findRequiredView(source, R.id.et_new_pwd_submit, "field 'et_new_pwd_submit'");
    target.et_new_pwd_submit = finder.castView(view, R.id.et_new_pwd_submit, "field 'et_new_pwd_submit'");
    // The back row only gets a click handler and is never stored on the target, which is why
    // unbind does not clear it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind stay on the views.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.et_account = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.et_new_pwd = null;
    target.et_new_pwd_submit = null;
  }
}
