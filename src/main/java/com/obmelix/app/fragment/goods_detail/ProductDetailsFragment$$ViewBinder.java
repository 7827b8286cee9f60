/*
 * Binds the WebView of the product detail fragment to its field by resource id, and sets that
 * field back to null on unbind.
 */
package com.obmelix.app.fragment.goods_detail;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.obmelix.app.R;

public class ProductDetailsFragment$$ViewBinder<T extends ProductDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
