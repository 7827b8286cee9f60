/*
 * Binds the three views that NewsetFragment uses: bind looks each one up by id in the source and
 * stores it in the target's field, and unbind clears those same fields.
 */
package com.obmelix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class NewsetFragment$$ViewBinder<T extends com.obmelix.app.fragment.NewsetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in the source, and the quoted field text is
    // used in that error message. castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.newset_refresh_layout, "field 'newset_refresh_layout'");
    target.newset_refresh_layout = finder.castView(view, R.id.newset_refresh_layout, "field 'newset_refresh_layout'");
    view = finder.findRequiredView(source, R.id.rec_newset, "field 'rec_newset'");
    target.rec_newset = finder.castView(view, R.id.rec_newset, "field 'rec_newset'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after unbind stops the fragment from holding on to views.
    target.loadingLayout = null;
    target.newset_refresh_layout = null;
    target.rec_newset = null;
  }
}
