/*
 * Wires a MessageCenterActivity to its views through a ButterKnife finder. Each required view is
 * found by id, cast and stored in the target's field. The two clickable views get listeners that
 * forward to the target's onClick. unbind nulls the five fields it set and leaves the click
 * listeners on the views.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in the error.
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.fl_title_right, "field 'fl_title_right' and method 'onClick'");
    target.fl_title_right = finder.castView(view, R.id.fl_title_right, "field 'fl_title_right'");
    // The debouncing listener drops clicks that come too soon after one it just handled, so
    // onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_right_txt, "field 'tv_title_right_txt'");
    target.tv_title_right_txt = finder.castView(view, R.id.tv_title_right_txt, "field 'tv_title_right_txt'");
    view = finder.findRequiredView(source, R.id.tab_message_center, "field 'tab_message_center'");
    target.tab_message_center = finder.castView(view, R.id.tab_message_center, "field 'tab_message_center'");
    view = finder.findRequiredView(source, R.id.vp_message_center, "field 'vp_message_center'");
    target.vp_message_center = finder.castView(view, R.id.vp_message_center, "field 'vp_message_center'");
    // rl_back is bound only for clicks, so it has no field and there is nothing for unbind to
    // clear.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title_txt = null;
    target.fl_title_right = null;
    target.tv_title_right_txt = null;
    target.tab_message_center = null;
    target.vp_message_center = null;
  }
}
