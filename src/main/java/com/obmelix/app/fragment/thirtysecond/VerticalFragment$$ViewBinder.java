/*
 * Finds the required verticalviewpager view in source and casts it into mVerticalViewPager, and
 * unbind sets that field back to null. findRequiredView throws if the layout has no view with that
 * id.
 */
package com.obmelix.app.fragment.thirtysecond;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class VerticalFragment$$ViewBinder<T extends VerticalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verticalviewpager, "field 'mVerticalViewPager'");
    target.mVerticalViewPager = finder.castView(view, R.id.verticalviewpager, "field 'mVerticalViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mVerticalViewPager = null;
  }
}
