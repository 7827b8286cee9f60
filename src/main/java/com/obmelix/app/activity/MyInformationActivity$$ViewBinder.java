/*
 * Wires the views of MyInformationActivity's layout to the activity's fields and routes taps to
 * its onClick. bind looks up each view by id in source, casts five of them into the matching
 * fields, and gives the five tappable rows a debouncing listener that forwards to target.onClick;
 * unbind clears the five view fields again.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class MyInformationActivity$$ViewBinder<T extends com.obmelix.app.activity.MyInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description if the id is absent from source, so every
    // id here must exist in the layout; castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar'");
    target.iv_avatar = finder.castView(view, R.id.iv_avatar, "field 'iv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tv_nick'");
    target.tv_nick = finder.castView(view, R.id.tv_nick, "field 'tv_nick'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // The tap-only views are not stored in fields, so unbind cannot clear them and their listeners
    // stay attached.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener drops further taps until its posted re-enable runs, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here, which drops the activity's references to its
    // views.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.iv_avatar = null;
    target.tv_nick = null;
    target.tv_phone = null;
  }
}
