/*
 * Wires Binding1PhoneActivity to its layout. bind looks up each required view in source and stores
 * five of them in the target's fields. It also attaches debouncing click listeners to three views,
 * and all of them forward to target.onClick, which tells the views apart by id. unbind clears the
 * same five fields.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class Binding1PhoneActivity$$ViewBinder<T extends Binding1PhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description text when the id is absent from source, so
    // every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // tv_get_code both fills a field and gets a listener, so the listener goes on the same view
    // object before the variable is reassigned below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // rl_back and btn_phone_next are bound only for their clicks and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_phone_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.tv_get_code = null;
    target.et_code = null;
    target.tv_phone = null;
  }
}
