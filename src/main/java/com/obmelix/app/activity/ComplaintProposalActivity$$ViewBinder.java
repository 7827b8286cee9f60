/*
 * Binds ComplaintProposalActivity. bind resolves six required views into the target's fields. It
 * puts debouncing listeners on rl_back and tv_submit_proposal, and each forwards to
 * target.onClick, which switches on the view id. unbind nulls the same six fields.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class ComplaintProposalActivity$$ViewBinder<T extends ComplaintProposalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    // Both radio buttons are stored so the activity can read which one is checked at submit time.
    view = finder.findRequiredView(source, R.id.rbtn_ts, "field 'rbtn_ts'");
    target.rbtn_ts = finder.castView(view, R.id.rbtn_ts, "field 'rbtn_ts'");
    view = finder.findRequiredView(source, R.id.rbtn_jy, "field 'rbtn_jy'");
    target.rbtn_jy = finder.castView(view, R.id.rbtn_jy, "field 'rbtn_jy'");
    view = finder.findRequiredView(source, R.id.et_theme, "field 'et_theme'");
    target.et_theme = finder.castView(view, R.id.et_theme, "field 'et_theme'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit text view is bound only as a click target, and no field holds it.
    view = finder.findRequiredView(source, R.id.tv_submit_proposal, "method 'onClick'");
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
    target.rbtn_ts = null;
    target.rbtn_jy = null;
    target.et_theme = null;
    target.et_content = null;
  }
}
