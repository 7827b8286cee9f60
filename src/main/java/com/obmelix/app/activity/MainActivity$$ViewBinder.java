/*
 * Looks up the main screen's five tab icons and five tab labels by resource id into the activity's
 * fields, sends taps on the five tab rows to one shared onClick that tells them apart by view id,
 * and nulls the ten view fields in unbind.
 */
package com.obmelix.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws if its id is missing from the layout, so all ten views and all
    // five tab rows are mandatory; castView converts each one to its field's type.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.iv_home = finder.castView(view, R.id.iv_home, "field 'iv_home'");
    view = finder.findRequiredView(source, R.id.iv_newest, "field 'iv_newest'");
    target.iv_newest = finder.castView(view, R.id.iv_newest, "field 'iv_newest'");
    view = finder.findRequiredView(source, R.id.iv_trusteeship, "field 'iv_trusteeship'");
    target.iv_trusteeship = finder.castView(view, R.id.iv_trusteeship, "field 'iv_trusteeship'");
    view = finder.findRequiredView(source, R.id.iv_classification, "field 'iv_classification'");
    target.iv_classification = finder.castView(view, R.id.iv_classification, "field 'iv_classification'");
    view = finder.findRequiredView(source, R.id.iv_me, "field 'iv_me'");
    target.iv_me = finder.castView(view, R.id.iv_me, "field 'iv_me'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.tv_newest, "field 'tv_newest'");
    target.tv_newest = finder.castView(view, R.id.tv_newest, "field 'tv_newest'");
    view = finder.findRequiredView(source, R.id.tv_trusteeship, "field 'tv_trusteeship'");
    target.tv_trusteeship = finder.castView(view, R.id.tv_trusteeship, "field 'tv_trusteeship'");
    view = finder.findRequiredView(source, R.id.tv_classification, "field 'tv_classification'");
    target.tv_classification = finder.castView(view, R.id.tv_classification, "field 'tv_classification'");
    view = finder.findRequiredView(source, R.id.tv_me, "field 'tv_me'");
    target.tv_me = finder.castView(view, R.id.tv_me, "field 'tv_me'");
    // Each row gets its own listener, but all five pass the tapped row to target.onClick, so the
    // id switch there decides which tab opens.
    view = finder.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    // The debouncing listener ignores further taps, on this or any other debounced view, until the
    // main thread has handled the current one, so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_newest, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_trusteeship, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_classification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The me row uses the same handler; any login check for that tab is made in onClick, not here.
    view = finder.findRequiredView(source, R.id.ll_me, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten view fields set in bind are cleared here.
   */
  @Override public void unbind(T target) {
    target.iv_home = null;
    target.iv_newest = null;
    target.iv_trusteeship = null;
    target.iv_classification = null;
    target.iv_me = null;
    target.tv_home = null;
    target.tv_newest = null;
    target.tv_trusteeship = null;
    target.tv_classification = null;
    target.tv_me = null;
  }
}
