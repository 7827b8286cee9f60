/*
 * Puts TestActivity's three views into its fields by id and clears them again in unbind. Each
 * lookup is required, so the layout must contain loadingLayout, test_recyclerview and
 * smartrefreshlayout, or binding fails with an error naming the missing field.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

// Generated code from Butter Knife. Do not modify!
public class TestActivity$$ViewBinder<T extends com.obmelix.app.activity.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = (LoadingLayout) finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.test_recyclerview, "field 'test_recyclerview'");
    target.test_recyclerview = (RecyclerView) finder.castView(view, R.id.test_recyclerview, "field 'test_recyclerview'");
    view = finder.findRequiredView(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
    target.smartrefreshlayout = (SmartRefreshLayout) finder.castView(view, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
  }

  /**
   * Nulls the same three fields bind set, dropping the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.loadingLayout = null;
    target.test_recyclerview = null;
    target.smartrefreshlayout = null;
  }
}
