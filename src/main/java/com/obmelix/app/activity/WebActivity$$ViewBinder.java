/*
 * Connects WebActivity's layout to its fields through ButterKnife. bind finds the toolbar, refresh
 * layout, WebView, title text and right-hand frame by id, casts each to its field type and stores
 * it on target, then gives rl_back a debounced listener that calls the no-argument
 * target.onClick(). unbind nulls those five fields.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.webView_refresh, "field 'webView_refresh'");
    target.webView_refresh = finder.castView(view, R.id.webView_refresh, "field 'webView_refresh'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    // rl_back is required like the fields, so a layout without it makes bind fail; the tapped view
    // is not passed on because onClick takes no arguments.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_toolbar = null;
    target.webView_refresh = null;
    target.webView = null;
    target.tv_title_txt = null;
    target.fl_title_right = null;
  }
}
