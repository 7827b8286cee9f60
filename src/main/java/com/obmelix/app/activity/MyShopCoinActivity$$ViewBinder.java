/*
 * Connects MyShopCoinActivity's annotated fields and click handler to views found in a source.
 * bind looks up each required view by id, casts it into the matching field, and attaches debounced
 * click listeners that forward to target.onClick; unbind clears the three fields.
 */
package com.obmelix.app.activity;

import android.view.View;

import com.obmelix.app.R;

public class MyShopCoinActivity$$ViewBinder<T extends com.obmelix.app.activity.MyShopCoinActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted label names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tl_my_shop_coin, "field 'tl_my_shop_coin'");
    target.tl_my_shop_coin = finder.castView(view, R.id.tl_my_shop_coin, "field 'tl_my_shop_coin'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // rl_back and fl_title_right both call the same onClick, which tells them apart by the view's
    // id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_title_right, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title_txt = null;
    target.title_toolbar = null;
    target.tl_my_shop_coin = null;
  }
}
