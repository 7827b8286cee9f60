/*
 * ButterKnife binder that finds the loading container, refresh layout and list in the layout of
 * MyShopCoinFragment and assigns them to its fields. On unbind it clears all three fields. The
 * fragment's code may use these fields only between the two calls.
 */
package com.obmelix.app.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obmelix.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyShopCoinFragment$$ViewBinder<T extends MyShopCoinFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error that names the quoted field, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.refresh_my_shop_coin, "field 'refresh_my_shop_coin'");
    target.refresh_my_shop_coin = finder.castView(view, R.id.refresh_my_shop_coin, "field 'refresh_my_shop_coin'");
    view = finder.findRequiredView(source, R.id.rec_my_shop_coin, "field 'rec_my_shop_coin'");
    target.rec_my_shop_coin = finder.castView(view, R.id.rec_my_shop_coin, "field 'rec_my_shop_coin'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases views of the discarded layout that the fragment would otherwise
    // keep reachable.
    target.loadingLayout = null;
    target.refresh_my_shop_coin = null;
    target.rec_my_shop_coin = null;
  }
}
