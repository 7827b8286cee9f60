/*
 * Connects ThirtySecondAuctionActivity's layout to its fields and click handling through
 * ButterKnife. bind finds each required view in source by id, casts it to the field's type and
 * stores it on target. It then gives the back, fl_tsa and tv_tsa views debounced listeners that
 * all forward to target.onClick(View). unbind clears only the eight view fields.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class ThirtySecondAuctionActivity$$ViewBinder<T extends ThirtySecondAuctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted description names
    // the field in that error, so a layout that drops any of these ids breaks bind rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.vertical_viewpager, "field 'vertical_viewpager'");
    target.vertical_viewpager = finder.castView(view, R.id.vertical_viewpager, "field 'vertical_viewpager'");
    view = finder.findRequiredView(source, R.id.nsv, "field 'nsv'");
    target.nsv = finder.castView(view, R.id.nsv, "field 'nsv'");
    view = finder.findRequiredView(source, R.id.iv_tsd_goods_image, "field 'iv_tsd_goods_image'");
    target.iv_tsd_goods_image = finder.castView(view, R.id.iv_tsd_goods_image, "field 'iv_tsd_goods_image'");
    view = finder.findRequiredView(source, R.id.tv_tsd_buy_info, "field 'tv_tsd_buy_info'");
    target.tv_tsd_buy_info = finder.castView(view, R.id.tv_tsd_buy_info, "field 'tv_tsd_buy_info'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tv_time1'");
    target.tv_time1 = finder.castView(view, R.id.tv_time1, "field 'tv_time1'");
    view = finder.findRequiredView(source, R.id.tv_tsd_countdown, "field 'tv_tsd_countdown'");
    target.tv_tsd_countdown = finder.castView(view, R.id.tv_tsd_countdown, "field 'tv_tsd_countdown'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tv_time2'");
    target.tv_time2 = finder.castView(view, R.id.tv_time2, "field 'tv_time2'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tv_time3'");
    target.tv_time3 = finder.castView(view, R.id.tv_time3, "field 'tv_time3'");
    // The three click targets are looked up but never stored; each gets its own
    // DebouncingOnClickListener, which drops rapid repeat taps, and passes the tapped view so
    // onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_tsa, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tsa, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are reset and the listeners set in bind stay on their views; after unbind
    // the activity's view fields read as null.
    target.vertical_viewpager = null;
    target.nsv = null;
    target.iv_tsd_goods_image = null;
    target.tv_tsd_buy_info = null;
    target.tv_time1 = null;
    target.tv_tsd_countdown = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
  }
}
