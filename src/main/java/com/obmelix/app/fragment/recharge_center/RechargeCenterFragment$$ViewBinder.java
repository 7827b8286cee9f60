/*
 * Binds the recharge screen's views to the fields of RechargeCenterFragment and sends their clicks
 * to its single onClick method. bind looks up each required view in source by id and casts it into
 * the matching field. The two payment checkboxes, the two payment rows and the submit button each
 * get a DebouncingOnClickListener that passes the clicked view to target.onClick, so one handler
 * switches on the view id. unbind sets the four view fields back to null and leaves the listeners
 * on the views. The fragment can only use those fields after bind has run.
 */
package com.obmelix.app.fragment.recharge_center;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class RechargeCenterFragment$$ViewBinder<T extends RechargeCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the layout has no view with this id,
    // so a renamed id fails at bind time and not later as a null field.
    view = finder.findRequiredView(source, R.id.rec_recharge, "field 'rec_recharge'");
    target.rec_recharge = finder.castView(view, R.id.rec_recharge, "field 'rec_recharge'");
    // This view is both a field and a click source, so the description names both in case the
    // lookup fails.
    view = finder.findRequiredView(source, R.id.cb_pay_alipay, "field 'cb_pay_alipay' and method 'onClick'");
    target.cb_pay_alipay = finder.castView(view, R.id.cb_pay_alipay, "field 'cb_pay_alipay'");
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap calls onClick once.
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
    // The row gets a listener but no field, because the fragment declares no field for it.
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
  }

  /**
   * Only the fields are cleared; the listeners stay attached and keep a reference to target.
   */
  @Override
  public void unbind(T target) {
    target.rec_recharge = null;
    target.cb_pay_alipay = null;
    target.cb_pay_wechat = null;
    target.cb_recharge_center = null;
  }
}
