/*
 * Wires AddressListActivity's layout to its fields. bind looks up each view by id in source, casts
 * it to the field's type and stores it on target, then attaches click listeners that forward to
 * target.onClick. unbind clears the same seven fields so the activity stops holding those views,
 * but listeners already set on the views stay in place.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class AddressListActivity$$ViewBinder<T extends com.obmelix.app.activity.AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    // fl_title_right is both a field and a click source, so the listener is set on the same view
    // reference right after the cast.
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right' and method 'onClick'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a fast double tap triggers one action instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_right_img, "field 'iv_title_right_img'");
    target.iv_title_right_img = finder.castView(view, R.id.iv_title_right_img, "field 'iv_title_right_img'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_address, "field 'refresh_address'");
    target.refresh_address = finder.castView(view, R.id.refresh_address, "field 'refresh_address'");
    view = finder.findRequiredView(source, R.id.rec_address, "field 'rec_address'");
    target.rec_address = finder.castView(view, R.id.rec_address, "field 'rec_address'");
    // rl_back has no field, so only its listener is attached, and unbind has nothing to clear for
    // it.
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
    target.fl_title_right = null;
    target.iv_title_right_img = null;
    target.loadingLayout = null;
    target.refresh_address = null;
    target.rec_address = null;
  }
}
