/*
 * Binds Recharge100Activity's layout to the activity. bind looks up each required view by id in
 * source and casts five of them into the activity's fields. It also gives seven views a debouncing
 * click listener, and every one of them forwards to the same target.onClick(View). Both payment
 * checkboxes get a field and a listener, so a tap on a checkbox or on its row reaches onClick,
 * which tells them apart by view id. unbind sets those five fields back to null.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class Recharge100Activity$$ViewBinder<T extends Recharge100Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one view variable is reused for each lookup. The description string names the field or
    // method that needs the id, so a missing view reports what required it.
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.cb_pay_alipay, "field 'cb_pay_alipay' and method 'onClick'");
    target.cb_pay_alipay = finder.castView(view, R.id.cb_pay_alipay, "field 'cb_pay_alipay'");
    // A debouncing listener drops a repeat click that arrives in quick succession, so a double tap
    // on a box does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_pay_wechat, "field 'cb_pay_wechat' and method 'onClick'");
    target.cb_pay_wechat = finder.castView(view, R.id.cb_pay_wechat, "field 'cb_pay_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_recharge_center, "field 'cb_recharge_center'");
    target.cb_recharge_center = finder.castView(view, R.id.cb_recharge_center, "field 'cb_recharge_center'");
    // rl_back, ll_alipay, ll_wechat_pay, tv_submit_recharge and tv_service_agreement are bound
    // only for clicks and have no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields assigned in bind are cleared; the click listeners stay on their views.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.cb_pay_alipay = null;
    target.cb_pay_wechat = null;
    target.cb_recharge_center = null;
  }
}
