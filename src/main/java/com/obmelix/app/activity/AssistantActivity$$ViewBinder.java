/*
 * Binds AssistantActivity's toolbar and container by id into target's fields and fails if either
 * view is missing from source. unbind nulls both fields so the activity drops its view references.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class AssistantActivity$$ViewBinder<T extends AssistantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_assistant_back, "field 'toolbar_assistant_back'");
    target.toolbar_assistant_back = finder.castView(view, R.id.toolbar_assistant_back, "field 'toolbar_assistant_back'");
    // No click listeners are attached here, because the toolbar's navigation click is set inside
    // the activity.
    view = finder.findRequiredView(source, R.id.ll_assistant, "field 'll_assistant'");
    target.ll_assistant = finder.castView(view, R.id.ll_assistant, "field 'll_assistant'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar_assistant_back = null;
    target.ll_assistant = null;
  }
}
