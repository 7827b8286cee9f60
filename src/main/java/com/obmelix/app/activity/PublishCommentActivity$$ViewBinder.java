/*
 * Connects PublishCommentActivity to its inflated layout. bind looks up each required view by id
 * in source, casts it into the matching target field, and attaches click listeners to the back and
 * submit controls. unbind later clears the view fields.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class PublishCommentActivity$$ViewBinder<T extends com.obmelix.app.activity.PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from
    // source. castView fails the same way when the view is not of the field's type, so a layout
    // change shows up here at bind time rather than later.
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = (Toolbar) finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = (TextView) finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'et_comment_content'");
    target.et_comment_content = (EditText) finder.castView(view, R.id.et_comment_content, "field 'et_comment_content'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_price = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
    target.tv_order_price = (TextView) finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
    view = finder.findRequiredView(source, R.id.rec_take_photo, "field 'rec_take_photo'");
    target.rec_take_photo = (RecyclerView) finder.castView(view, R.id.rec_take_photo, "field 'rec_take_photo'");
    // Both clickable ids forward to the same target.onClick, which tells them apart by view id.
    // The debouncing listener drops repeat taps that arrive before the earlier one has been
    // handled.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listeners set in bind stay attached to their
    // views.
    target.title_toolbar = null;
    target.tv_title_txt = null;
    target.et_comment_content = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_order_price = null;
    target.rec_take_photo = null;
  }
}
