/*
 * Shows a product description, passed as an HTML string in the arguments, in a WebView. All work
 * happens in initView; the network hooks from the base class are empty, because nothing is
 * requested.
 */
package com.obmelix.app.fragment.goods_detail;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.Base2Fragment;

import org.json.JSONObject;

/**
 * 商品详情产品详情fragment
 */

public class ProductDetailsFragment extends Base2Fragment {

    @Bind(R.id.webView)
    WebView webView;

    private String content;

    public static ProductDetailsFragment newInstance(String content){
        ProductDetailsFragment fragment = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_product_details;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            content = bundle.getString("content");
            LogUtils.e("content = " + content);
            // With a null base URL, relative URLs in the HTML have no base page to resolve
            // against.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The content arrives through the arguments, so there is no data to load here.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {

    }
}
