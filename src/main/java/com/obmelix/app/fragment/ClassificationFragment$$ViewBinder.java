/*
 * Binds a ClassificationFragment's tab layout and view pager fields from the given source, and
 * routes clicks on the search area to the fragment's onClick. The unbind method clears only those
 * two fields.
 */
package com.obmelix.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.obmelix.app.R;

public class ClassificationFragment$$ViewBinder<T extends ClassificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if no view with this id exists; the quoted text only names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.tl_7, "field 'tl_7'");
    target.tl_7 = finder.castView(view, R.id.tl_7, "field 'tl_7'");
    view = finder.findRequiredView(source, R.id.viewpager_classification, "field 'viewpager_classification'");
    target.viewpager_classification = finder.castView(view, R.id.viewpager_classification, "field 'viewpager_classification'");
    view = finder.findRequiredView(source, R.id.ll_classification_search, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the search view.
   */
  @Override public void unbind(T target) {
    target.tl_7 = null;
    target.viewpager_classification = null;
  }
}
