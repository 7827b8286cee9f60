/*
 * Binds the three views that TrusteeshipFragment uses: bind finds each one by id in the source and
 * assigns it to the matching target field, and unbind sets those fields back to null.
 */
package com.obmelix.app.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class TrusteeshipFragment$$ViewBinder<T extends com.obmelix.app.fragment.TrusteeshipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted field name appears in that
    // error. castView casts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.trusteeship_refresh_layout, "field 'trusteeship_refresh_layout'");
    target.trusteeship_refresh_layout = finder.castView(view, R.id.trusteeship_refresh_layout, "field 'trusteeship_refresh_layout'");
    view = finder.findRequiredView(source, R.id.rec_trusteeship, "field 'rec_trusteeship'");
    target.rec_trusteeship = finder.castView(view, R.id.rec_trusteeship, "field 'rec_trusteeship'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields here releases the fragment's references to the bound views.
    target.loadingLayout = null;
    target.trusteeship_refresh_layout = null;
    target.rec_trusteeship = null;
  }
}
