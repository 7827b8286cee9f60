/*
 * Binds the three views of the classification fragment to its package-visible fields. Each view is
 * found by resource id in the given source and cast to the field's type. Unbinding sets the same
 * fields back to null.
 */
package com.obmelix.app.fragment.classification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ItemClassificationFragment$$ViewBinder<T extends ItemClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.classification_item_refresh_layout, "field 'classification_item_refresh_layout'");
    target.classification_item_refresh_layout = finder.castView(view, R.id.classification_item_refresh_layout, "field 'classification_item_refresh_layout'");
    view = finder.findRequiredView(source, R.id.rec_item_classification, "field 'rec_item_classification'");
    target.rec_item_classification = finder.castView(view, R.id.rec_item_classification, "field 'rec_item_classification'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, and the fragment's response handlers check for null
    // before touching them, since a reply can arrive after its views are gone.
    target.loadingLayout = null;
    target.classification_item_refresh_layout = null;
    target.rec_item_classification = null;
  }
}
