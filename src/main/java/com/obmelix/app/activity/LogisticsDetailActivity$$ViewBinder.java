/*
 * Looks up the logistics detail screen's toolbar, web view, title text and status list by resource
 * id, stores them in the activity's fields, routes taps on the back row to its onClick, and clears
 * those four fields again in unbind.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

import ren.yale.android.cachewebviewlib.CacheWebView;

public class LogisticsDetailActivity$$ViewBinder<T extends LogisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, so all four views must exist;
    // castView then converts each one to its field's declared type.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.rec_logistics, "field 'rec_logistics'");
    target.rec_logistics = finder.castView(view, R.id.rec_logistics, "field 'rec_logistics'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_toolbar = null;
    target.webView = null;
    target.tv_title_txt = null;
    target.rec_logistics = null;
  }
}
