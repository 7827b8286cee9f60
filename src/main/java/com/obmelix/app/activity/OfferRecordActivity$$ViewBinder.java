/*
 * Attaches OfferRecordActivity's five view fields and its back-button handler to views in a
 * source. bind finds each required view by id, casts it into its field, and gives rl_back a
 * debounced listener forwarding to target.onClick. unbind nulls the fields so the target no longer
 * holds the views.
 */
package com.obmelix.app.activity;

import android.view.View;

import com.obmelix.app.R;

public class OfferRecordActivity$$ViewBinder<T extends com.obmelix.app.activity.OfferRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted label names the field that
    // failed. castView reports a view whose type does not match the field.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_offer_record, "field 'refresh_offer_record'");
    target.refresh_offer_record = finder.castView(view, R.id.refresh_offer_record, "field 'refresh_offer_record'");
    view = finder.findRequiredView(source, R.id.rec_offer_record, "field 'rec_offer_record'");
    target.rec_offer_record = finder.castView(view, R.id.rec_offer_record, "field 'rec_offer_record'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap on back calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.loadingLayout = null;
    target.refresh_offer_record = null;
    target.rec_offer_record = null;
  }
}
