/*
 * Looks up each view the activity needs in source by its id, casts it to the field's declared type
 * and stores it on the activity, then sends clicks on the back row to the activity's onClick. bind
 * must run before any of the five view fields is read. unbind sets those five fields back to null,
 * while the click listener stays on the back row view.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyCollectionActivity$$ViewBinder<T extends com.obmelix.app.activity.MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted text after each id names the field or method, and is used in the error raised
    // when a required view is missing or has a different type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = (TextView) finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = (View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = (View) finder.findRequiredView(source, R.id.refresh_my_collection, "field 'refresh_my_collection'");
    target.refresh_my_collection = (SmartRefreshLayout) finder.castView(view, R.id.refresh_my_collection, "field 'refresh_my_collection'");
    view = (View) finder.findRequiredView(source, R.id.rec_my_collection, "field 'rec_my_collection'");
    target.rec_my_collection = (RecyclerView) finder.castView(view, R.id.rec_my_collection, "field 'rec_my_collection'");
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive before the last one has been
    // handled, so a fast double tap on the back row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity stop holding the views; any use of them after this point
   * needs a new bind.
   */
  @Override
  public void unbind(T target) {
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.loadingLayout = null;
    target.refresh_my_collection = null;
    target.rec_my_collection = null;
  }
}
