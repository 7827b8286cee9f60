/*
 * Connects the views of the goods detail screen to GoodsDetailActivity. bind looks up each
 * required view id in the source, casts it to the declared field type and stores it on the
 * activity. It then attaches debounced click listeners that all forward to the activity's single
 * onClick. unbind clears the same 39 view fields afterwards. Because fields are assigned directly,
 * every bound field of the activity must be non-private and in this package, and bind can only run
 * once the layout holding these ids has been inflated.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

/**
 * The type parameter lets the same binder serve GoodsDetailActivity or any subclass of it, because
 * every assignment needs only the fields declared on GoodsDetailActivity.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * Runs once per binding. The Finder decides how source is searched for ids, and the quoted text
   * in each call only feeds the error raised when an id is missing or its view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. After each find it still holds the view just found, and the
    // listener steps below rely on that.
    View view;
    // A missing id throws here and stops the whole bind, so fields assigned earlier in this method
    // stay set while later ones stay null.
    view = finder.findRequiredView(source, R.id.iv_auctioneer_avatar, "field 'iv_auctioneer_avatar'");
    // The cast target is the type of the field on the left, here RoundImageView. A layout view of
    // another type fails during binding rather than at its first use.
    target.iv_auctioneer_avatar = finder.castView(view, R.id.iv_auctioneer_avatar, "field 'iv_auctioneer_avatar'");
    view = finder.findRequiredView(source, R.id.tv_auctioneer_name, "field 'tv_auctioneer_name'");
    target.tv_auctioneer_name = finder.castView(view, R.id.tv_auctioneer_name, "field 'tv_auctioneer_name'");
    view = finder.findRequiredView(source, R.id.tv_auctioneer_num, "field 'tv_auctioneer_num'");
    target.tv_auctioneer_num = finder.castView(view, R.id.tv_auctioneer_num, "field 'tv_auctioneer_num'");
    // The banner is bound as an XBanner. The activity starts its auto play in onResume and stops
    // it in onStop, and both rely on this field being set.
    view = finder.findRequiredView(source, R.id.goods_detail_banner, "field 'goods_detail_banner'");
    target.goods_detail_banner = finder.castView(view, R.id.goods_detail_banner, "field 'goods_detail_banner'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tv_now_price'");
    target.tv_now_price = finder.castView(view, R.id.tv_now_price, "field 'tv_now_price'");
    view = finder.findRequiredView(source, R.id.tv_now_price2, "field 'tv_now_price2'");
    target.tv_now_price2 = finder.castView(view, R.id.tv_now_price2, "field 'tv_now_price2'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tv_old_price'");
    target.tv_old_price = finder.castView(view, R.id.tv_old_price, "field 'tv_old_price'");
    view = finder.findRequiredView(source, R.id.tv_onlookers_num, "field 'tv_onlookers_num'");
    target.tv_onlookers_num = finder.castView(view, R.id.tv_onlookers_num, "field 'tv_onlookers_num'");
    view = finder.findRequiredView(source, R.id.tv_countbid_num, "field 'tv_countbid_num'");
    target.tv_countbid_num = finder.castView(view, R.id.tv_countbid_num, "field 'tv_countbid_num'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tv_collect_count'");
    target.tv_collect_count = finder.castView(view, R.id.tv_collect_count, "field 'tv_collect_count'");
    view = finder.findRequiredView(source, R.id.tv_chujia_num, "field 'tv_chujia_num'");
    target.tv_chujia_num = finder.castView(view, R.id.tv_chujia_num, "field 'tv_chujia_num'");
    // Both RecyclerViews are only bound here. Their layout managers are set in the activity's
    // initViews and their adapter arrives with socket updates.
    view = finder.findRequiredView(source, R.id.rec_goods_detail_top, "field 'rec_goods_detail_top'");
    target.rec_goods_detail_top = finder.castView(view, R.id.rec_goods_detail_top, "field 'rec_goods_detail_top'");
    view = finder.findRequiredView(source, R.id.rec_goods_detail_latest_bid, "field 'rec_goods_detail_latest_bid'");
    target.rec_goods_detail_latest_bid = finder.castView(view, R.id.rec_goods_detail_latest_bid, "field 'rec_goods_detail_latest_bid'");
    view = finder.findRequiredView(source, R.id.iv_auction_house_image, "field 'iv_auction_house_image'");
    target.iv_auction_house_image = finder.castView(view, R.id.iv_auction_house_image, "field 'iv_auction_house_image'");
    view = finder.findRequiredView(source, R.id.tv_auction_house_name, "field 'tv_auction_house_name'");
    target.tv_auction_house_name = finder.castView(view, R.id.tv_auction_house_name, "field 'tv_auction_house_name'");
    view = finder.findRequiredView(source, R.id.tv_count_down1, "field 'tv_count_down1'");
    target.tv_count_down1 = finder.castView(view, R.id.tv_count_down1, "field 'tv_count_down1'");
    view = finder.findRequiredView(source, R.id.tv_count_down2, "field 'tv_count_down2'");
    target.tv_count_down2 = finder.castView(view, R.id.tv_count_down2, "field 'tv_count_down2'");
    view = finder.findRequiredView(source, R.id.tv_qipai_price, "field 'tv_qipai_price'");
    target.tv_qipai_price = finder.castView(view, R.id.tv_qipai_price, "field 'tv_qipai_price'");
    view = finder.findRequiredView(source, R.id.tv_fudu, "field 'tv_fudu'");
    target.tv_fudu = finder.castView(view, R.id.tv_fudu, "field 'tv_fudu'");
    view = finder.findRequiredView(source, R.id.tv_shouxu, "field 'tv_shouxu'");
    target.tv_shouxu = finder.castView(view, R.id.tv_shouxu, "field 'tv_shouxu'");
    view = finder.findRequiredView(source, R.id.tv_daojishi, "field 'tv_daojishi'");
    target.tv_daojishi = finder.castView(view, R.id.tv_daojishi, "field 'tv_daojishi'");
    view = finder.findRequiredView(source, R.id.tv_chajia, "field 'tv_chajia'");
    target.tv_chajia = finder.castView(view, R.id.tv_chajia, "field 'tv_chajia'");
    view = finder.findRequiredView(source, R.id.tv_bili, "field 'tv_bili'");
    target.tv_bili = finder.castView(view, R.id.tv_bili, "field 'tv_bili'");
    // The scroll view is bound so the activity can register the scroll callback that switches
    // ll_1/ll_2 and the two tab bars.
    view = finder.findRequiredView(source, R.id.myNestedScrollView, "field 'myNestedScrollView'");
    target.myNestedScrollView = finder.castView(view, R.id.myNestedScrollView, "field 'myNestedScrollView'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    // The only view bound both as a field and as a click target, which is why its description
    // names the field and the method together.
    view = finder.findRequiredView(source, R.id.ll_offer_record, "field 'll_offer_record' and method 'onClick'");
    target.ll_offer_record = finder.castView(view, R.id.ll_offer_record, "field 'll_offer_record'");
    // Like every listener in this method, it passes a click to doClick only when no earlier
    // debounced click is still waiting for the re-enable step it posted to the view. A fast double
    // tap therefore reaches the activity once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Every listener forwards the tapped view itself, and the activity's onClick tells the
        // targets apart by view id.
        target.onClick(p0);
      }
    });
    // The two tab layouts carry the same titles. The activity swaps their visibility by scroll
    // position and keeps their selected index in step.
    view = finder.findRequiredView(source, R.id.tab_goods_detail, "field 'tab_goods_detail'");
    target.tab_goods_detail = finder.castView(view, R.id.tab_goods_detail, "field 'tab_goods_detail'");
    view = finder.findRequiredView(source, R.id.tab_goods_detail_bottom, "field 'tab_goods_detail_bottom'");
    target.tab_goods_detail_bottom = finder.castView(view, R.id.tab_goods_detail_bottom, "field 'tab_goods_detail_bottom'");
    view = finder.findRequiredView(source, R.id.ll_goods_detail_all, "field 'll_goods_detail_all'");
    target.ll_goods_detail_all = finder.castView(view, R.id.ll_goods_detail_all, "field 'll_goods_detail_all'");
    view = finder.findRequiredView(source, R.id.ll_goods_name, "field 'll_goods_name'");
    target.ll_goods_name = finder.castView(view, R.id.ll_goods_name, "field 'll_goods_name'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.ll_num, "field 'll_num'");
    target.ll_num = finder.castView(view, R.id.ll_num, "field 'll_num'");
    view = finder.findRequiredView(source, R.id.ll_progressbar, "field 'll_progressbar'");
    target.ll_progressbar = finder.castView(view, R.id.ll_progressbar, "field 'll_progressbar'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.pb_progressbar, "field 'pb_progressbar'");
    target.pb_progressbar = finder.castView(view, R.id.pb_progressbar, "field 'pb_progressbar'");
    // From here on the views are click targets only. No field keeps them, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_home, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_auction_guide, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history_deal, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_auction_house, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_goods_detail_auctioneer, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // This view's click sends a bid over the activity's WebSocket, so the debounce also limits how
    // many bid messages one fast double tap can produce.
    view = finder.findRequiredView(source, R.id.ll_auction_submit, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Minus and plus both rewrite et_num, which is assigned above before these listeners exist, so
    // the field is set when these taps arrive.
    view = finder.findRequiredView(source, R.id.tv_minus, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the 39 view fields in the order they were bound. The click listeners stay attached to
   * their views and keep their reference to target.
   */
  @Override public void unbind(T target) {
    target.iv_auctioneer_avatar = null;
    target.tv_auctioneer_name = null;
    target.tv_auctioneer_num = null;
    target.goods_detail_banner = null;
    target.tv_goods_name = null;
    target.tv_now_price = null;
    target.tv_now_price2 = null;
    target.tv_old_price = null;
    target.tv_onlookers_num = null;
    target.tv_countbid_num = null;
    target.tv_collect_count = null;
    target.tv_chujia_num = null;
    target.rec_goods_detail_top = null;
    target.rec_goods_detail_latest_bid = null;
    target.iv_auction_house_image = null;
    target.tv_auction_house_name = null;
    target.tv_count_down1 = null;
    target.tv_count_down2 = null;
    target.tv_qipai_price = null;
    target.tv_fudu = null;
    target.tv_shouxu = null;
    target.tv_daojishi = null;
    target.tv_chajia = null;
    target.tv_bili = null;
    target.myNestedScrollView = null;
    target.ll_1 = null;
    target.ll_2 = null;
    // ll_offer_record is cleared with the rest, although its click listener stays on the view.
    target.ll_offer_record = null;
    target.tab_goods_detail = null;
    target.tab_goods_detail_bottom = null;
    target.ll_goods_detail_all = null;
    target.ll_goods_name = null;
    target.iv_collect = null;
    target.tv_collect = null;
    target.et_num = null;
    target.ll_num = null;
    target.ll_progressbar = null;
    target.tv_num = null;
    target.pb_progressbar = null;
  }
}
