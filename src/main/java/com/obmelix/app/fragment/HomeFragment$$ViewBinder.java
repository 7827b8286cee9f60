/*
 * Connects a HomeFragment's view fields and click handling to the views in its layout, and later
 * detaches those fields. bind finds each id through the Finder, casts the view to the field's type
 * and stores it on the target. Fourteen ids get a debouncing click listener that forwards to
 * target.onClick, and tl_custom is both a field and a click source. unbind nulls the eleven fields
 * and leaves the listeners in place.
 */
package com.obmelix.app.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.ibooker.ztextviewlib.AutoVerticalScrollTextView;

import com.flyco.tablayout.CommonTabLayout;
import com.obmelix.app.R;
import com.obmelix.app.view.MySmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binder for HomeFragment and its subclasses; target fields are package-private so this
 * same-package class can assign them directly.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted description when an id is
   * absent from the layout, so binding fails fast on the first missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each block reassigns it before use.
    View view;
    view = finder.findRequiredView(source, R.id.coordinator, "field 'coordinator'");
    target.coordinator = finder.castView(view, R.id.coordinator, "field 'coordinator'");
    view = finder.findRequiredView(source, R.id.appbar_home, "field 'appbar_home'");
    target.appbar_home = finder.castView(view, R.id.appbar_home, "field 'appbar_home'");
    // The description names both the field and the handler because this view is stored and also
    // receives clicks.
    view = finder.findRequiredView(source, R.id.tl_custom, "field 'tl_custom' and method 'onClick'");
    target.tl_custom = finder.castView(view, R.id.tl_custom, "field 'tl_custom'");
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted reset runs, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_refresh, "field 'home_refresh'");
    target.home_refresh = finder.castView(view, R.id.home_refresh, "field 'home_refresh'");
    view = finder.findRequiredView(source, R.id.home_banner, "field 'home_banner'");
    target.home_banner = finder.castView(view, R.id.home_banner, "field 'home_banner'");
    view = finder.findRequiredView(source, R.id.rec_new_people, "field 'rec_new_people'");
    target.rec_new_people = finder.castView(view, R.id.rec_new_people, "field 'rec_new_people'");
    view = finder.findRequiredView(source, R.id.rec_new_people2, "field 'rec_new_people2'");
    target.rec_new_people2 = finder.castView(view, R.id.rec_new_people2, "field 'rec_new_people2'");
    view = finder.findRequiredView(source, R.id.rec_hotting, "field 'rec_hotting'");
    target.rec_hotting = finder.castView(view, R.id.rec_hotting, "field 'rec_hotting'");
    view = finder.findRequiredView(source, R.id.rec_every_day, "field 'rec_every_day'");
    target.rec_every_day = finder.castView(view, R.id.rec_every_day, "field 'rec_every_day'");
    view = finder.findRequiredView(source, R.id.tl_7, "field 'tl_7'");
    target.tl_7 = finder.castView(view, R.id.tl_7, "field 'tl_7'");
    view = finder.findRequiredView(source, R.id.astv_home, "field 'astv_home'");
    target.astv_home = finder.castView(view, R.id.astv_home, "field 'astv_home'");
    // From here on, views are looked up only to attach click handling; none is kept in a field.
    view = finder.findRequiredView(source, R.id.ll_all_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tsd, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_shitu, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_assistant, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_100_to_200, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_people, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_home_hotting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_top_ten, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Last click binding; iv_rocket and ll_tsd reach the same branch in onClick.
    view = finder.findRequiredView(source, R.id.iv_rocket, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eleven stored fields are cleared; the listeners stay on their views and still hold a
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.coordinator = null;
    target.appbar_home = null;
    target.tl_custom = null;
    target.home_refresh = null;
    target.home_banner = null;
    target.rec_new_people = null;
    target.rec_new_people2 = null;
    target.rec_hotting = null;
    target.rec_every_day = null;
    target.tl_7 = null;
    target.astv_home = null;
  }
}
