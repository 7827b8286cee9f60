/*
 * Binds AuctioneerActivity's title text, right title area and grid list by id into target's
 * fields. It forwards clicks on the right area and on the back area to target.onClick through
 * debouncing listeners. Each required lookup fails with the quoted description if the id is
 * missing from source. unbind nulls the three fields and leaves rl_back, which has no field,
 * untouched.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class AuctioneerActivity$$ViewBinder<T extends com.obmelix.app.activity.AuctioneerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right' and method 'onClick'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rec_auctioneer_list, "field 'rec_auctioneer_list'");
    target.rec_auctioneer_list = finder.castView(view, R.id.rec_auctioneer_list, "field 'rec_auctioneer_list'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title_txt = null;
    target.fl_title_right = null;
    target.rec_auctioneer_list = null;
  }
}
