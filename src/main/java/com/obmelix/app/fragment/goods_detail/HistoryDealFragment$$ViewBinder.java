/*
 * Binds the loading layout and the deal-history list views of the history fragment to its fields
 * by resource id, and sets both fields back to null when unbind is called.
 */
package com.obmelix.app.fragment.goods_detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;

import ezy.ui.layout.LoadingLayout;

public class HistoryDealFragment$$ViewBinder<T extends HistoryDealFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.rec_history_deal, "field 'rec_history_deal'");
    target.rec_history_deal = finder.castView(view, R.id.rec_history_deal, "field 'rec_history_deal'");
  }

  @Override
  public void unbind(T target) {
    // The fragment's handlers use these fields without null checks, so they rely on replies
    // arriving before this clears them.
    target.loadingLayout = null;
    target.rec_history_deal = null;
  }
}
