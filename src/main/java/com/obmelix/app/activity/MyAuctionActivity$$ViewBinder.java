/*
 * Wires a MyAuctionActivity to its views through a ButterKnife finder. It stores the toolbar,
 * title text, tab layout and pager in the target's fields and sends debounced clicks on rl_back to
 * onClick. unbind nulls those four fields and leaves the listener in place.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class MyAuctionActivity$$ViewBinder<T extends MyAuctionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.tl_my_auction, "field 'tl_my_auction'");
    target.tl_my_auction = finder.castView(view, R.id.tl_my_auction, "field 'tl_my_auction'");
    view = finder.findRequiredView(source, R.id.vp_my_auction, "field 'vp_my_auction'");
    target.vp_my_auction = finder.castView(view, R.id.vp_my_auction, "field 'vp_my_auction'");
    // rl_back has no field; it is looked up only to attach the click listener, so unbind has
    // nothing to clear for it.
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
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.tl_my_auction = null;
    target.vp_my_auction = null;
  }
}
