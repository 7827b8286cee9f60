/*
 * Binds HistoryDealActivity's title, refresh layout and list fields from its layout, and wires
 * back-row clicks to onClick. Missing ids make the required lookups throw, and unbind clears
 * exactly the fields that bind set.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class HistoryDealActivity$$ViewBinder<T extends HistoryDealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.refresh_history_deal, "field 'refresh_history_deal'");
    target.refresh_history_deal = finder.castView(view, R.id.refresh_history_deal, "field 'refresh_history_deal'");
    view = finder.findRequiredView(source, R.id.rec_history_deal, "field 'rec_history_deal'");
    target.rec_history_deal = finder.castView(view, R.id.rec_history_deal, "field 'rec_history_deal'");
    // The back row gets only a debounced click handler and no field.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the three fields; the listener on the back row is left attached.
    target.tv_title_txt = null;
    target.refresh_history_deal = null;
    target.rec_history_deal = null;
  }
}
