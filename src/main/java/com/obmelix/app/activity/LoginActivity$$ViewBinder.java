/*
 * Connects LoginActivity's views to its fields and click handling. bind finds each required view
 * by id and casts seven of them into the target's fields. It also gives eight views debouncing
 * listeners that all call target.onClick, which tells them apart by view id: the register, back,
 * forgot-password, login, three social-login and protocol views. unbind nulls the seven fields;
 * the click-only views have no field to clear.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup throws with the quoted description when the id is absent, so the layout must
    // hold every id listed. The description records whether the id backs a field, a method or
    // both.
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    // fl_title_right is both a field and a click target, so the view is cast into the field first
    // and the same view then gets the listener.
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right' and method 'onClick'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right_txt, "field 'tv_title_right_txt'");
    target.tv_title_right_txt = finder.castView(view, R.id.tv_title_right_txt, "field 'tv_title_right_txt'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'et_account'");
    target.et_account = finder.castView(view, R.id.et_account, "field 'et_account'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'et_pwd'");
    target.et_pwd = finder.castView(view, R.id.et_pwd, "field 'et_pwd'");
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
    target.cb_agreement = finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
    // From here on the views are click-only: they are never stored on the target, and each
    // listener forwards to the same onClick.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_sina, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views. The listeners set in bind
    // stay on the views themselves.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.fl_title_right = null;
    target.tv_title_right_txt = null;
    target.et_account = null;
    target.et_pwd = null;
    target.cb_agreement = null;
  }
}
