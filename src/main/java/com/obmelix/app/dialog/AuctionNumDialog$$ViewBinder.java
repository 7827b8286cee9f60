/*
 * Connects an AuctionNumDialog to its inflated layout. bind finds each required view by id, casts
 * it into the dialog's matching package-visible field and routes debounced clicks on ll_paixu to
 * the dialog's onClick. unbind nulls the same four fields again.
 */
package com.obmelix.app.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class AuctionNumDialog$$ViewBinder<T extends com.obmelix.app.dialog.AuctionNumDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception quoting the given description when the id is
    // missing from the layout, so a broken layout stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tv_total_num'");
    target.tv_total_num = finder.castView(view, R.id.tv_total_num, "field 'tv_total_num'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_paixu, "field 'tv_paixu'");
    target.tv_paixu = finder.castView(view, R.id.tv_paixu, "field 'tv_paixu'");
    view = finder.findRequiredView(source, R.id.rec_auction_num, "field 'rec_auction_num'");
    target.rec_auction_num = finder.castView(view, R.id.rec_auction_num, "field 'rec_auction_num'");
    // ll_paixu is looked up only to receive its listener and is never stored, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_paixu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_total_num = null;
    target.tv_num = null;
    target.tv_paixu = null;
    target.rec_auction_num = null;
  }
}
