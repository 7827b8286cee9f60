/*
 * Looks up the loading layout and the list view of HomeMyCollectionFragment by id, stores them in
 * its fields, and sets both back to null on unbind.
 */
package com.obmelix.app.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

import ezy.ui.layout.LoadingLayout;

public class HomeMyCollectionFragment$$ViewBinder<T extends HomeMyCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so the inflated layout must contain both
    // views.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.rec_item_home, "field 'rec_item_home'");
    target.rec_item_home = finder.castView(view, R.id.rec_item_home, "field 'rec_item_home'");
  }

  @Override
  public void unbind(T target) {
    target.loadingLayout = null;
    target.rec_item_home = null;
  }
}
