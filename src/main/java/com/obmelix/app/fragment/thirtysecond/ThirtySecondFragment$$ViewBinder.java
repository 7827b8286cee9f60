/*
 * Binds the fragment's layout views to its fields and routes clicks on three of those views to its
 * onClick; unbind clears the same fields afterwards. For each id, bind looks up the required view
 * in source, casts it to the field's type and assigns it to target. The quoted description is the
 * text ButterKnife puts in its error when the id is missing or the cast fails. ll_enroll_me is
 * both stored and made clickable, while imageView and tv_enroll_cancel only get click listeners.
 * unbind nulls all eighteen assigned fields but leaves the click listeners attached to their
 * views.
 */
package com.obmelix.app.fragment.thirtysecond;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

/**
 * Generic over T so that a subclass of ThirtySecondFragment can be bound with this binder, because
 * the fields are reached through T.
 */
public class ThirtySecondFragment$$ViewBinder<T extends ThirtySecondFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails the whole
   * bind instead of leaving a field null. The single local view variable is reused for each
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.danmuContainerView, "field 'danmuContainerView'");
    target.danmuContainerView = finder.castView(view, R.id.danmuContainerView, "field 'danmuContainerView'");
    view = finder.findRequiredView(source, R.id.iv_up, "field 'iv_up'");
    target.iv_up = finder.castView(view, R.id.iv_up, "field 'iv_up'");
    view = finder.findRequiredView(source, R.id.iv_down, "field 'iv_down'");
    target.iv_down = finder.castView(view, R.id.iv_down, "field 'iv_down'");
    view = finder.findRequiredView(source, R.id.ll_enroll_layout, "field 'll_enroll_layout'");
    target.ll_enroll_layout = finder.castView(view, R.id.ll_enroll_layout, "field 'll_enroll_layout'");
    view = finder.findRequiredView(source, R.id.ll_auctioning_layout, "field 'll_auctioning_layout'");
    target.ll_auctioning_layout = finder.castView(view, R.id.ll_auctioning_layout, "field 'll_auctioning_layout'");
    view = finder.findRequiredView(source, R.id.fl_ts_dialog, "field 'fl_ts_dialog'");
    target.fl_ts_dialog = finder.castView(view, R.id.fl_ts_dialog, "field 'fl_ts_dialog'");
    view = finder.findRequiredView(source, R.id.xbanner_ts, "field 'xbanner_ts'");
    target.xbanner_ts = finder.castView(view, R.id.xbanner_ts, "field 'xbanner_ts'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_goods_price_old, "field 'tv_goods_price_old'");
    target.tv_goods_price_old = finder.castView(view, R.id.tv_goods_price_old, "field 'tv_goods_price_old'");
    view = finder.findRequiredView(source, R.id.tv_max_price, "field 'tv_max_price'");
    target.tv_max_price = finder.castView(view, R.id.tv_max_price, "field 'tv_max_price'");
    view = finder.findRequiredView(source, R.id.tv_start_price, "field 'tv_start_price'");
    target.tv_start_price = finder.castView(view, R.id.tv_start_price, "field 'tv_start_price'");
    // The description names both the field and the method because this one view is assigned to
    // ll_enroll_me and also gets a click listener.
    view = finder.findRequiredView(source, R.id.ll_enroll_me, "field 'll_enroll_me' and method 'onClick'");
    target.ll_enroll_me = finder.castView(view, R.id.ll_enroll_me, "field 'll_enroll_me'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before doClick runs, and
    // doClick forwards the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cv_dialog_time, "field 'cv_dialog_time'");
    target.cv_dialog_time = finder.castView(view, R.id.cv_dialog_time, "field 'cv_dialog_time'");
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tv_people_num'");
    target.tv_people_num = finder.castView(view, R.id.tv_people_num, "field 'tv_people_num'");
    view = finder.findRequiredView(source, R.id.iv_goods_image, "field 'iv_goods_image'");
    target.iv_goods_image = finder.castView(view, R.id.iv_goods_image, "field 'iv_goods_image'");
    view = finder.findRequiredView(source, R.id.ctv_big_time, "field 'ctv_big_time'");
    target.ctv_big_time = finder.castView(view, R.id.ctv_big_time, "field 'ctv_big_time'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_bigbig_time, "field 'tv_bigbig_time'");
    target.tv_bigbig_time = finder.castView(view, R.id.tv_bigbig_time, "field 'tv_bigbig_time'");
    // imageView and tv_enroll_cancel have no field in the target, so they are looked up only to
    // attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.imageView, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_enroll_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to its views. Views reached after this
   * point must be null-checked, as onDestroy does for tv_bigbig_time and ctv_big_time.
   */
  @Override public void unbind(T target) {
    target.danmuContainerView = null;
    target.iv_up = null;
    target.iv_down = null;
    target.ll_enroll_layout = null;
    target.ll_auctioning_layout = null;
    target.fl_ts_dialog = null;
    target.xbanner_ts = null;
    target.tv_goods_name = null;
    target.tv_goods_price_old = null;
    target.tv_max_price = null;
    target.tv_start_price = null;
    target.ll_enroll_me = null;
    target.cv_dialog_time = null;
    target.tv_people_num = null;
    target.iv_goods_image = null;
    target.ctv_big_time = null;
    target.tv_goods_price = null;
    target.tv_bigbig_time = null;
  }
}
