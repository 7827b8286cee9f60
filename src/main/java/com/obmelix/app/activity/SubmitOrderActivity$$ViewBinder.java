/*
 * Puts the confirm-order screen's views into SubmitOrderActivity. bind looks up each view by id in
 * source, casts it into the matching target field, and attaches click listeners that forward to
 * target.onClick. unbind clears those fields again. Thirteen fields are filled and eight views get
 * a listener; the Alipay and WeChat checkboxes are both a field and a click source. Every lookup
 * is required, so bind needs a layout holding all these ids, and target.onClick must tell the
 * eight click sources apart by id.
 */
package com.obmelix.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

// Generated code from Butter Knife. Do not modify!
public class SubmitOrderActivity$$ViewBinder<T extends com.obmelix.app.activity.SubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The bound on T lets the listeners call target.onClick and write the package-private fields
   * directly. The one local view is reused for each lookup, so each listener has to be attached
   * before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description when the id is absent from
    // source. castView fails if the view found is not the field's type. So a layout change that
    // drops or retypes one of these views breaks at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = (TextView) finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = (ImageView) finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    target.tv_shopping_coin = (TextView) finder.castView(view, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    view = finder.findRequiredView(source, R.id.cb_choose_shop_coin, "field 'cb_choose_shop_coin'");
    target.cb_choose_shop_coin = (CheckBox) finder.castView(view, R.id.cb_choose_shop_coin, "field 'cb_choose_shop_coin'");
    view = finder.findRequiredView(source, R.id.tv_real_price, "field 'tv_real_price'");
    target.tv_real_price = (TextView) finder.castView(view, R.id.tv_real_price, "field 'tv_real_price'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = (TextView) finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    // The description names both the field and onClick because this checkbox is stored and also
    // clicked. The field is set before the listener, so target.cb_pay_alipay is filled before any
    // click can reach onClick.
    view = finder.findRequiredView(source, R.id.cb_pay_alipay, "field 'cb_pay_alipay' and method 'onClick'");
    target.cb_pay_alipay = (CheckBox) finder.castView(view, R.id.cb_pay_alipay, "field 'cb_pay_alipay'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap on a pay
    // option reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_pay_wechat, "field 'cb_pay_wechat' and method 'onClick'");
    target.cb_pay_wechat = (CheckBox) finder.castView(view, R.id.cb_pay_wechat, "field 'cb_pay_wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agreement, "field 'cb_agreement'");
    target.cb_agreement = (CheckBox) finder.castView(view, R.id.cb_agreement, "field 'cb_agreement'");
    // From here on the views are only click sources with no field in the activity, so only the
    // listener is kept and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receive_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wechat_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button goes through the same shared onClick, which makes both the agreement check
    // and the pay request.
    view = finder.findRequiredView(source, R.id.tv_submit_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the 13 fields set in bind so the activity stops holding view references; the
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_title_txt = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.iv_goods_image = null;
    target.tv_goods_price = null;
    target.tv_shopping_coin = null;
    target.cb_choose_shop_coin = null;
    target.tv_real_price = null;
    target.tv_pay_price = null;
    target.cb_pay_alipay = null;
    target.cb_pay_wechat = null;
    target.cb_agreement = null;
  }
}
