/*
 * Connects GoodsDetailNewActivity to its layout. bind looks up each required view by id in the
 * source through the ButterKnife Finder, casts it to the type of the matching activity field and
 * stores it. It also routes eight clickable views to the activity's single onClick(View), which
 * switches on the view id. unbind later clears the same fields, so the two methods must stay in
 * step whenever a field is added, renamed or removed. bind has to run once the layout exists,
 * because every lookup here is required.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

/**
 * Typed on T so the same binder serves GoodsDetailNewActivity and any subclass. It writes straight
 * into the activity's fields, so those fields cannot be private.
 */
public class GoodsDetailNewActivity$$ViewBinder<T extends GoodsDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, and each pair finds the view and then casts it. The
   * quoted text names the field or method in the error the Finder raises when an id is not found
   * or the view has the wrong type, so a layout lacking any of these ids stops binding at that
   * point.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_goods_detail, "field 'll_goods_detail'");
    target.ll_goods_detail = finder.castView(view, R.id.ll_goods_detail, "field 'll_goods_detail'");
    view = finder.findRequiredView(source, R.id.toolbar_goods_detail, "field 'toolbar_goods_detail'");
    target.toolbar_goods_detail = finder.castView(view, R.id.toolbar_goods_detail, "field 'toolbar_goods_detail'");
    view = finder.findRequiredView(source, R.id.xbanner_goods_detail_new, "field 'xbanner_goods_detail_new'");
    target.xbanner_goods_detail_new = finder.castView(view, R.id.xbanner_goods_detail_new, "field 'xbanner_goods_detail_new'");
    view = finder.findRequiredView(source, R.id.rtv_hour1, "field 'rtv_hour1'");
    target.rtv_hour1 = finder.castView(view, R.id.rtv_hour1, "field 'rtv_hour1'");
    view = finder.findRequiredView(source, R.id.rtv_hour2, "field 'rtv_hour2'");
    target.rtv_hour2 = finder.castView(view, R.id.rtv_hour2, "field 'rtv_hour2'");
    view = finder.findRequiredView(source, R.id.rtv_min1, "field 'rtv_min1'");
    target.rtv_min1 = finder.castView(view, R.id.rtv_min1, "field 'rtv_min1'");
    view = finder.findRequiredView(source, R.id.rtv_min2, "field 'rtv_min2'");
    target.rtv_min2 = finder.castView(view, R.id.rtv_min2, "field 'rtv_min2'");
    view = finder.findRequiredView(source, R.id.rtv_sec1, "field 'rtv_sec1'");
    target.rtv_sec1 = finder.castView(view, R.id.rtv_sec1, "field 'rtv_sec1'");
    view = finder.findRequiredView(source, R.id.rtv_sec2, "field 'rtv_sec2'");
    target.rtv_sec2 = finder.castView(view, R.id.rtv_sec2, "field 'rtv_sec2'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tv_now_price'");
    target.tv_now_price = finder.castView(view, R.id.tv_now_price, "field 'tv_now_price'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.rtv_tips, "field 'rtv_tips'");
    target.rtv_tips = finder.castView(view, R.id.rtv_tips, "field 'rtv_tips'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_wg, "field 'tv_wg'");
    target.tv_wg = finder.castView(view, R.id.tv_wg, "field 'tv_wg'");
    view = finder.findRequiredView(source, R.id.tv_cj, "field 'tv_cj'");
    target.tv_cj = finder.castView(view, R.id.tv_cj, "field 'tv_cj'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tv_collect_count'");
    target.tv_collect_count = finder.castView(view, R.id.tv_collect_count, "field 'tv_collect_count'");
    // The adapter of this list is not set here; the activity replaces it on each details reply and
    // on each getGoods push.
    view = finder.findRequiredView(source, R.id.rec_buy_record, "field 'rec_buy_record'");
    target.rec_buy_record = finder.castView(view, R.id.rec_buy_record, "field 'rec_buy_record'");
    view = finder.findRequiredView(source, R.id.tv_start_price, "field 'tv_start_price'");
    target.tv_start_price = finder.castView(view, R.id.tv_start_price, "field 'tv_start_price'");
    view = finder.findRequiredView(source, R.id.tv_poundage, "field 'tv_poundage'");
    target.tv_poundage = finder.castView(view, R.id.tv_poundage, "field 'tv_poundage'");
    view = finder.findRequiredView(source, R.id.tv_disparity_buy, "field 'tv_disparity_buy'");
    target.tv_disparity_buy = finder.castView(view, R.id.tv_disparity_buy, "field 'tv_disparity_buy'");
    view = finder.findRequiredView(source, R.id.tv_price_markup, "field 'tv_price_markup'");
    target.tv_price_markup = finder.castView(view, R.id.tv_price_markup, "field 'tv_price_markup'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
    view = finder.findRequiredView(source, R.id.tv_refund_ratio, "field 'tv_refund_ratio'");
    target.tv_refund_ratio = finder.castView(view, R.id.tv_refund_ratio, "field 'tv_refund_ratio'");
    view = finder.findRequiredView(source, R.id.tl_7, "field 'tl_7'");
    target.tl_7 = finder.castView(view, R.id.tl_7, "field 'tl_7'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.iv_trusteeshiplist, "field 'iv_trusteeshiplist'");
    target.iv_trusteeshiplist = finder.castView(view, R.id.iv_trusteeshiplist, "field 'iv_trusteeshiplist'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pb_progressbar'");
    target.pb_progressbar = finder.castView(view, R.id.pb_progressbar, "field 'pb_progressbar'");
    view = finder.findRequiredView(source, R.id.ll_goods_detail_num, "field 'll_goods_detail_num'");
    target.ll_goods_detail_num = finder.castView(view, R.id.ll_goods_detail_num, "field 'll_goods_detail_num'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    // ll_chujia is both stored and made clickable, so its description names both uses. The cast
    // and the listener act on the same view object.
    view = finder.findRequiredView(source, R.id.ll_chujia, "field 'll_chujia' and method 'onClick'");
    target.ll_chujia = finder.castView(view, R.id.ll_chujia, "field 'll_chujia'");
    // Each listener forwards the clicked view to target.onClick, where the view id picks the
    // action. ButterKnife's debouncing listener drops a click that arrives before the re-enable
    // from the previous click has been posted, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_chujia_tips, "field 'tv_chujia_tips'");
    target.tv_chujia_tips = finder.castView(view, R.id.tv_chujia_tips, "field 'tv_chujia_tips'");
    view = finder.findRequiredView(source, R.id.tv_goods_detail_num, "field 'tv_goods_detail_num'");
    target.tv_goods_detail_num = finder.castView(view, R.id.tv_goods_detail_num, "field 'tv_goods_detail_num'");
    // tv_next is stored and clickable like ll_chujia. The activity shows one of the two and hides
    // the other, depending on whether the auction has succeeded.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container only receives entries later, from the activity's main-thread handler when a
    // success push arrives.
    view = finder.findRequiredView(source, R.id.danmuContainerView1, "field 'danmuContainerView1'");
    target.danmuContainerView1 = finder.castView(view, R.id.danmuContainerView1, "field 'danmuContainerView1'");
    // The voucher badge view gets only a listener here and no field. The activity finds it itself
    // with findViewById as a BGABadgeImageView in initViews.
    view = finder.findRequiredView(source, R.id.iv_goods_detail_voucher, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining ids are click targets only, with no stored field: offer record, collect,
    // trusteeship list, and the minus and plus buttons that change the count in et_num.
    view = finder.findRequiredView(source, R.id.ll_offer_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_trusteeshiplist, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops every reference that bind stored, so the views can be released along with the activity.
   * The click listeners stay on the views, and the voucher view is not touched because bind never
   * assigned it.
   */
  @Override public void unbind(T target) {
    target.ll_goods_detail = null;
    target.toolbar_goods_detail = null;
    target.xbanner_goods_detail_new = null;
    target.rtv_hour1 = null;
    target.rtv_hour2 = null;
    target.rtv_min1 = null;
    target.rtv_min2 = null;
    target.rtv_sec1 = null;
    target.rtv_sec2 = null;
    target.tv_goods_name = null;
    target.tv_now_price = null;
    target.text = null;
    target.rtv_tips = null;
    target.tv_goods_price = null;
    target.tv_wg = null;
    target.tv_cj = null;
    target.tv_collect_count = null;
    target.rec_buy_record = null;
    target.tv_start_price = null;
    target.tv_poundage = null;
    target.tv_disparity_buy = null;
    target.tv_price_markup = null;
    target.tv_count_down = null;
    target.tv_refund_ratio = null;
    target.tl_7 = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.iv_trusteeshiplist = null;
    target.pb_progressbar = null;
    target.ll_goods_detail_num = null;
    target.et_num = null;
    target.ll_chujia = null;
    target.tv_chujia_tips = null;
    target.tv_goods_detail_num = null;
    target.tv_next = null;
    target.danmuContainerView1 = null;
  }
}
