/*
 * Looks up the required rec_recharge view in source and stores it in the RechargeCenterFragment2
 * field, and unbind sets that field back to null. No click listeners are attached here.
 */
package com.obmelix.app.fragment.recharge_center;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class RechargeCenterFragment2$$ViewBinder<T extends RechargeCenterFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rec_recharge, "field 'rec_recharge'");
    target.rec_recharge = finder.castView(view, R.id.rec_recharge, "field 'rec_recharge'");
  }

  @Override
  public void unbind(T target) {
    target.rec_recharge = null;
  }
}
