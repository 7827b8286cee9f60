/*
 * Connects PublishCommentAdapter.ViewHolder to its layout: bind looks up the required iv_add_pic
 * view through the Finder and casts it into the holder's field, and unbind clears that field.
 */
package com.obmelix.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class PublishCommentAdapter$ViewHolder$$ViewBinder<T extends PublishCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_pic, "field 'iv_add_pic'");
    target.iv_add_pic = finder.castView(view, R.id.iv_add_pic, "field 'iv_add_pic'");
  }

  @Override public void unbind(T target) {
    target.iv_add_pic = null;
  }
}
