/*
 * Binds H5Activity's title, refresh layout and web view fields from its layout, and sends back-row
 * clicks to onClick. Each lookup is required, so a missing id makes bind throw. unbind clears only
 * the fields that bind set.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class H5Activity$$ViewBinder<T extends H5Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.h5_refresh, "field 'h5_refresh'");
    target.h5_refresh = finder.castView(view, R.id.h5_refresh, "field 'h5_refresh'");
    view = finder.findRequiredView(source, R.id.wb_h5, "field 'wb_h5'");
    target.wb_h5 = finder.castView(view, R.id.wb_h5, "field 'wb_h5'");
    // The back row is looked up only to attach the click handler and is not kept on the target.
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
    // Clears the four fields set in bind; the click listener on the back row stays.
    target.iv_back = null;
    target.tv_title_txt = null;
    target.h5_refresh = null;
    target.wb_h5 = null;
  }
}
