/*
 * Gives NewPeopleFragment its views: bind looks up the loading layout, refresh layout and recycler
 * view by resource id and stores them in the fragment's package-visible fields, and unbind clears
 * them. The ids and field names must match the fragment's @Bind annotations.
 */
package com.obmelix.app.fragment.home_people;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class NewPeopleFragment$$ViewBinder<T extends com.obmelix.app.fragment.home_people.NewPeopleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the inflated layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_new_people, "field 'refresh_new_people'");
    target.refresh_new_people = finder.castView(view, R.id.refresh_new_people, "field 'refresh_new_people'");
    view = finder.findRequiredView(source, R.id.rec_new_people, "field 'rec_new_people'");
    target.rec_new_people = finder.castView(view, R.id.rec_new_people, "field 'rec_new_people'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the old view hierarchy go once the fragment's view is torn down.
    target.loadingLayout = null;
    target.refresh_new_people = null;
    target.rec_new_people = null;
  }
}
