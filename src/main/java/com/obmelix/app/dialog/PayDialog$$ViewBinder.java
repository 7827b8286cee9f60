/*
 * Connects a PayDialog to its inflated layout. bind finds each required view by id, casts it into
 * the dialog's package-visible field and attaches debounced click listeners that all forward to
 * the single PayDialog.onClick, which branches on the view id. unbind nulls the same fourteen
 * fields afterwards. A field renamed or retyped in PayDialog needs the same change here, or this
 * class stops compiling or the cast fails at bind time.
 */
package com.obmelix.app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class PayDialog$$ViewBinder<T extends com.obmelix.app.dialog.PayDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws with the quoted description if the id is absent, so a layout
    // missing any of these ids fails loudly instead of leaving a null field. castView then checks
    // the found view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tipTextView, "field 'tipTextView'");
    target.tipTextView = finder.castView(view, R.id.tipTextView, "field 'tipTextView'");
    view = finder.findRequiredView(source, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    target.tv_shopping_coin = finder.castView(view, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    // tv_add_address is the one view that is both stored and clickable, so the same view reference
    // is reused for its listener right after the cast.
    view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = finder.castView(view, R.id.tv_add_address, "field 'tv_add_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_address gets no listener; the clickable address row is the separate ll_add_address
    // further down.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.tv_receive_user_name, "field 'tv_receive_user_name'");
    target.tv_receive_user_name = finder.castView(view, R.id.tv_receive_user_name, "field 'tv_receive_user_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tv_receive_address'");
    target.tv_receive_address = finder.castView(view, R.id.tv_receive_address, "field 'tv_receive_address'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
    // The two checkboxes are only stored. Their checked state is switched by PayDialog.onClick
    // when the ll_wechat_pay or ll_alipay rows are tapped, not by listeners on the boxes
    // themselves.
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat'");
    target.cb_wechat = finder.castView(view, R.id.cb_wechat, "field 'cb_wechat'");
    view = finder.findRequiredView(source, R.id.cb_alipay, "field 'cb_alipay'");
    target.cb_alipay = finder.castView(view, R.id.cb_alipay, "field 'cb_alipay'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tv_pay_price'");
    target.tv_pay_price = finder.castView(view, R.id.tv_pay_price, "field 'tv_pay_price'");
    // From here on the views are looked up only to receive listeners and are not kept in fields,
    // so unbind never touches them.
    view = finder.findRequiredView(source, R.id.fl_close_dialog, "method 'onClick'");
    // DebouncingOnClickListener briefly ignores repeat taps, which keeps a fast double tap on
    // tv_pay_submit from sending two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound last, but order does not matter here because every listener
    // forwards to the same onClick, which dispatches on the id.
    view = finder.findRequiredView(source, R.id.tv_pay_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fourteen stored fields are cleared; the listeners set in bind stay attached to their
   * views.
   */
  @Override
  public void unbind(T target) {
    target.iv_goods_image = null;
    target.tv_goods_price = null;
    target.tipTextView = null;
    target.tv_shopping_coin = null;
    target.tv_order_price = null;
    target.tv_add_address = null;
    target.ll_address = null;
    target.tv_receive_user_name = null;
    target.tv_phone = null;
    target.tv_receive_address = null;
    target.et_remark = null;
    target.cb_wechat = null;
    target.cb_alipay = null;
    target.tv_pay_price = null;
  }
}
