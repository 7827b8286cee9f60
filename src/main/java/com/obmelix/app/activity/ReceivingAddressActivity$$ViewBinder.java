/*
 * Connects a ReceivingAddressActivity's layout to its fields and click handling. bind looks up
 * each required view by resource id in the source and casts it into the matching field on the
 * target. It also routes clicks from the save button, the back area and the city row to the
 * target's single onClick. unbind clears the view fields again, so it belongs after bind, once the
 * views are no longer needed.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class ReceivingAddressActivity$$ViewBinder<T extends com.obmelix.app.activity.ReceivingAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this description, when the id is absent from the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.et_receiver, "field 'et_receiver'");
    target.et_receiver = finder.castView(view, R.id.et_receiver, "field 'et_receiver'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.sbtn, "field 'sbtn'");
    target.sbtn = finder.castView(view, R.id.sbtn, "field 'sbtn'");
    // tv_save is both stored in a field and given a click listener, which is why its description
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // The debouncing listener guards against repeated rapid clicks, so a fast double tap on save
    // does not run onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and ll_city are bound only for clicks; no field keeps them, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the field references are released here.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.et_receiver = null;
    target.et_phone = null;
    target.tv_city = null;
    target.et_address = null;
    target.sbtn = null;
    target.tv_save = null;
  }
}
