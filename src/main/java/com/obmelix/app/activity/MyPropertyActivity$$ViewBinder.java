/*
 * Binds MyPropertyActivity's toolbar, title, three coin text views and tab layout to its fields.
 * It also gives the back area and the coin-explanation row debouncing listeners that call the
 * activity's onClick. Every required id must be in the layout or binding throws; unbind clears the
 * six fields but leaves the listeners on their views.
 */
package com.obmelix.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obmelix.app.R;

public class MyPropertyActivity$$ViewBinder<T extends com.obmelix.app.activity.MyPropertyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_toolbar, "field 'title_toolbar'");
    target.title_toolbar = finder.castView(view, R.id.title_toolbar, "field 'title_toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title_txt, "field 'tv_title_txt'");
    target.tv_title_txt = finder.castView(view, R.id.tv_title_txt, "field 'tv_title_txt'");
    view = finder.findRequiredView(source, R.id.tv_take_coin, "field 'tv_take_coin'");
    target.tv_take_coin = finder.castView(view, R.id.tv_take_coin, "field 'tv_take_coin'");
    view = finder.findRequiredView(source, R.id.tv_give_coin, "field 'tv_give_coin'");
    target.tv_give_coin = finder.castView(view, R.id.tv_give_coin, "field 'tv_give_coin'");
    view = finder.findRequiredView(source, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    target.tv_shopping_coin = finder.castView(view, R.id.tv_shopping_coin, "field 'tv_shopping_coin'");
    // tl_7 is cast to the field's CommonTabLayout type; a different view type at this id fails the
    // cast.
    view = finder.findRequiredView(source, R.id.tl_7, "field 'tl_7'");
    target.tl_7 = finder.castView(view, R.id.tl_7, "field 'tl_7'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_what_coin is bound only for clicks, so no field holds it.
    view = finder.findRequiredView(source, R.id.rl_what_coin, "method 'onClick'");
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
    target.tv_take_coin = null;
    target.tv_give_coin = null;
    target.tv_shopping_coin = null;
    target.tl_7 = null;
  }
}
