package com.obmelix.app.fragment.thirtysecond;

import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.obmelix.app.view.VerticalViewPager;

/**
 * findRequiredView throws if verticalviewpager is missing from the layout.
 */
public class VerticalFragment$$ViewBinder<T extends VerticalFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.verticalviewpager, "field 'mVerticalViewPager'");
    target.mVerticalViewPager = (VerticalViewPager) finder.castView(view, R.id.verticalviewpager, "field 'mVerticalViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clears the pager reference when the fragment is unbound.
    target.mVerticalViewPager = null;
  }
}
