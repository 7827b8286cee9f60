/*
 * Binds the recharge screen's layout views to the matching fields of a RechargeCenterActivity and
 * routes their clicks to its onClick handler. bind() runs one pass over the layout: it looks up
 * each id, casts the view to the field's type, stores it, and for clickable ids attaches a
 * debouncing listener that forwards the clicked view. unbind() clears the same 28 fields that
 * bind() filled, so the activity drops its view references when the layout goes away. bind must
 * run before the activity touches any of these fields, and every id must be present in the layout.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.obmelix.app.R;

/**
 * The type bound T lets one binder fill RechargeCenterActivity or any subclass of it, because only
 * fields and onClick declared on that class are touched.
 */
public class RechargeCenterActivity$$ViewBinder<T extends RechargeCenterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides whether source is an Activity, a View or a Dialog; each lookup goes through
   * it, so the same code works for any of these sources.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each value is consumed (cast into a field or
    // given a listener) before the next assignment overwrites it.
    View view;
    // findRequiredView fails at bind time when the id is missing from the layout, and the quoted
    // description names the field in that error, so a renamed id shows up at once rather than as a
    // later NullPointerException.
    view = finder.findRequiredView(source, R.id.tv_rongyu, "field 'tv_rongyu'");
    target.tv_rongyu = finder.castView(view, R.id.tv_rongyu, "field 'tv_rongyu'");
    // view_rongyu is declared as a plain View, so it is stored directly with no castView step.
    view = finder.findRequiredView(source, R.id.view_rongyu, "field 'view_rongyu'");
    target.view_rongyu = view;
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    view = finder.findRequiredView(source, R.id.view_recharge, "field 'view_recharge'");
    target.view_recharge = view;
    view = finder.findRequiredView(source, R.id.fl_recharge_center, "field 'fl_recharge_center'");
    target.fl_recharge_center = finder.castView(view, R.id.fl_recharge_center, "field 'fl_recharge_center'");
    view = finder.findRequiredView(source, R.id.fl_honor, "field 'fl_honor'");
    target.fl_honor = finder.castView(view, R.id.fl_honor, "field 'fl_honor'");
    view = finder.findRequiredView(source, R.id.rec_recharge, "field 'rec_recharge'");
    target.rec_recharge = finder.castView(view, R.id.rec_recharge, "field 'rec_recharge'");
    // This id carries both @Bind and @OnClick on the activity, so its description mentions the
    // field and the method, and the same view gets a field and a listener.
    view = finder.findRequiredView(source, R.id.cb_pay_alipay, "field 'cb_pay_alipay' and method 'onClick'");
    target.cb_pay_alipay = finder.castView(view, R.id.cb_pay_alipay, "field 'cb_pay_alipay'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap on a payment option
    // or on submit calls onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, and the activity tells the
        // sources apart by v.getId(); a new click target needs a case there as well as a listener
        // here.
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
    view = finder.findRequiredView(source, R.id.tv_take_money, "field 'tv_take_money'");
    target.tv_take_money = finder.castView(view, R.id.tv_take_money, "field 'tv_take_money'");
    view = finder.findRequiredView(source, R.id.tv_recharge_total, "field 'tv_recharge_total'");
    target.tv_recharge_total = finder.castView(view, R.id.tv_recharge_total, "field 'tv_recharge_total'");
    view = finder.findRequiredView(source, R.id.tv_now_level, "field 'tv_now_level'");
    target.tv_now_level = finder.castView(view, R.id.tv_now_level, "field 'tv_now_level'");
    view = finder.findRequiredView(source, R.id.tv_next_level, "field 'tv_next_level'");
    target.tv_next_level = finder.castView(view, R.id.tv_next_level, "field 'tv_next_level'");
    view = finder.findRequiredView(source, R.id.ll_zhizun, "field 'll_zhizun'");
    target.ll_zhizun = finder.castView(view, R.id.ll_zhizun, "field 'll_zhizun'");
    view = finder.findRequiredView(source, R.id.rl_honor, "field 'rl_honor'");
    target.rl_honor = finder.castView(view, R.id.rl_honor, "field 'rl_honor'");
    view = finder.findRequiredView(source, R.id.ll_honor, "field 'll_honor'");
    target.ll_honor = finder.castView(view, R.id.ll_honor, "field 'll_honor'");
    view = finder.findRequiredView(source, R.id.iv_honor, "field 'iv_honor'");
    target.iv_honor = finder.castView(view, R.id.iv_honor, "field 'iv_honor'");
    view = finder.findRequiredView(source, R.id.tv_honor1, "field 'tv_honor1'");
    target.tv_honor1 = finder.castView(view, R.id.tv_honor1, "field 'tv_honor1'");
    view = finder.findRequiredView(source, R.id.tv_honor2, "field 'tv_honor2'");
    target.tv_honor2 = finder.castView(view, R.id.tv_honor2, "field 'tv_honor2'");
    view = finder.findRequiredView(source, R.id.tv_honor3, "field 'tv_honor3'");
    target.tv_honor3 = finder.castView(view, R.id.tv_honor3, "field 'tv_honor3'");
    view = finder.findRequiredView(source, R.id.rcpb_progress, "field 'rcpb_progress'");
    target.rcpb_progress = finder.castView(view, R.id.rcpb_progress, "field 'rcpb_progress'");
    view = finder.findRequiredView(source, R.id.tv_honor_exp, "field 'tv_honor_exp'");
    target.tv_honor_exp = finder.castView(view, R.id.tv_honor_exp, "field 'tv_honor_exp'");
    view = finder.findRequiredView(source, R.id.iv_honor_image, "field 'iv_honor_image'");
    target.iv_honor_image = finder.castView(view, R.id.iv_honor_image, "field 'iv_honor_image'");
    view = finder.findRequiredView(source, R.id.iv_honor_yy, "field 'iv_honor_yy'");
    target.iv_honor_yy = finder.castView(view, R.id.iv_honor_yy, "field 'iv_honor_yy'");
    view = finder.findRequiredView(source, R.id.tv_now_honor1, "field 'tv_now_honor1'");
    target.tv_now_honor1 = finder.castView(view, R.id.tv_now_honor1, "field 'tv_now_honor1'");
    view = finder.findRequiredView(source, R.id.tv_now_honor2, "field 'tv_now_honor2'");
    target.tv_now_honor2 = finder.castView(view, R.id.tv_now_honor2, "field 'tv_now_honor2'");
    view = finder.findRequiredView(source, R.id.tv_paibi, "field 'tv_paibi'");
    target.tv_paibi = finder.castView(view, R.id.tv_paibi, "field 'tv_paibi'");
    // The seven views from here to the end of bind are click targets only and have no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rongyu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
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

  /**
   * unbind only sets the fields to null and leaves the listeners on the views; any code that reads
   * these fields afterwards gets null.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here; a field added to bind needs a matching line in
    // this list.
    target.tv_rongyu = null;
    target.view_rongyu = null;
    target.tv_recharge = null;
    target.view_recharge = null;
    target.fl_recharge_center = null;
    target.fl_honor = null;
    target.rec_recharge = null;
    target.cb_pay_alipay = null;
    target.cb_pay_wechat = null;
    target.cb_recharge_center = null;
    target.tv_take_money = null;
    target.tv_recharge_total = null;
    target.tv_now_level = null;
    target.tv_next_level = null;
    target.ll_zhizun = null;
    target.rl_honor = null;
    target.ll_honor = null;
    target.iv_honor = null;
    target.tv_honor1 = null;
    target.tv_honor2 = null;
    target.tv_honor3 = null;
    target.rcpb_progress = null;
    target.tv_honor_exp = null;
    target.iv_honor_image = null;
    target.iv_honor_yy = null;
    target.tv_now_honor1 = null;
    target.tv_now_honor2 = null;
    target.tv_paibi = null;
  }
}
