/*
 * Binds the three views MyAuctionedFragment uses from its inflated layout into the fragment's
 * package-private fields, and clears them again on unbind. Each view is found with
 * findRequiredView, which fails with the quoted field name when the id is missing from the layout,
 * and is then cast to the field's declared type.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyAuctionedFragment$$ViewBinder<T extends MyAuctionedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_my_auction, "field 'refresh_my_auction'");
    target.refresh_my_auction = finder.castView(view, R.id.refresh_my_auction, "field 'refresh_my_auction'");
    view = finder.findRequiredView(source, R.id.rec_my_auction, "field 'rec_my_auction'");
    target.rec_my_auction = finder.castView(view, R.id.rec_my_auction, "field 'rec_my_auction'");
  }

  /**
   * Nulling the fields drops the references to the old layout's views, so the fragment must not
   * use them after this call.
   */
  @Override public void unbind(T target) {
    target.loadingLayout = null;
    target.refresh_my_auction = null;
    target.rec_my_auction = null;
  }
}
