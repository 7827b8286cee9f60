/*
 * ButterKnife binder that finds the three views MyPropertyFragment uses in the inflated layout and
 * stores them in the fragment's package-visible fields. It also clears those fields again on
 * unbind. Binding has to finish before the fragment touches any of these fields.
 */
package com.obmelix.app.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyPropertyFragment$$ViewBinder<T extends MyPropertyFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a
    // layout without any of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_my_property, "field 'refresh_my_property'");
    target.refresh_my_property = finder.castView(view, R.id.refresh_my_property, "field 'refresh_my_property'");
    view = finder.findRequiredView(source, R.id.rec_my_property, "field 'rec_my_property'");
    target.rec_my_property = finder.castView(view, R.id.rec_my_property, "field 'rec_my_property'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views that belonged to the destroyed
    // layout.
    target.loadingLayout = null;
    target.refresh_my_property = null;
    target.rec_my_property = null;
  }
}
