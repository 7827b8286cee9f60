/*
 * Shows one shipment's tracking page in a web view, loaded from the "url" extra of the launching
 * intent, above a vertical list of fixed order-status labels. initViews styles the title bar and
 * sets up the list. initDatas configures and loads the web view and fills the list, and onDestroy
 * releases the web view. A wait dialog is shown while pages load. The network callbacks are empty,
 * as no request is sent from here.
 */
package com.obmelix.app.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obmelix.app.R;
import com.obmelix.app.adapter.LogisticsDetailAdapter;
import com.obmelix.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheWebView;
import ren.yale.android.cachewebviewlib.WebViewCache;

public class LogisticsDetailActivity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.webView)
    CacheWebView webView;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.rec_logistics)
    RecyclerView rec_logistics;
    private LogisticsDetailAdapter adapter;
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("物流详情");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_logistics.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list does not scroll by itself but moves with any
        // scrolling parent around it.
        rec_logistics.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //解决标题栏沉侵问题
        mImmersionBar
                .titleBar(R.id.title_toolbar)
                .init();
    }

    @Override
    protected void success(JSONObject data, String get_url, boolean isSuccess) {
    }

    @Override
    protected void fail(String type, String error_msg, JSONObject data) {
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void initDatas() {
        // The launching intent must carry extras holding a "url" string; that value is what the
        // web view loads below.
        url = getIntent().getExtras().getString("url");

        // The cache strategy is set to NO_CACHE so the tracking page is not served from
        // CacheWebView's cache.
        webView.setCacheStrategy(WebViewCache.CacheStrategy.NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        //防止跳出系统浏览器
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The wait dialog opens at each page start and is dismissed in onPageFinished.
                showDialog("请稍后...");
                super.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismiss();
                super.onPageFinished(view,url);
            }
        });
        webView.loadUrl(url);

        // Five status labels run in a fixed order, from paid through preparing, shipped and
        // awaiting receipt to awaiting a review post; they do not depend on the loaded page.
        List<String> list = new ArrayList<>();
        list.add("恭喜拍下本品，并成功支付");
        list.add("备货中");
        list.add("已发货");
        list.add("待签收");
        list.add("待晒单");
        adapter = new LogisticsDetailAdapter(R.layout.item_logistics_status,list);
        rec_logistics.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //back
            case R.id.rl_back:
                finish();
                break;
        }

    }
}
