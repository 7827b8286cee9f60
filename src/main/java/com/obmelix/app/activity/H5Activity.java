/*
 * Shows a web page in a caching web view under a titled toolbar, with pull-to-refresh. The title
 * and url come from the launching intent's extras. initDatas loads the page and attaches a client
 * that shows a progress dialog while a page loads and ends the refresh animation when it finishes.
 * The page's script can call into a JsInterface object. Activity results are handed to the share
 * library so that flows started from the page can finish.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.JsInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;

import ren.yale.android.cachewebviewlib.CacheWebView;
import ren.yale.android.cachewebviewlib.WebViewCache;

public class H5Activity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.wb_h5)
    CacheWebView wb_h5;
    @Bind(R.id.h5_refresh)
    SmartRefreshLayout h5_refresh;

    private String title, url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_h5;
    }


    @Override
    protected void initViews() {
        // Clears the web view's cache before anything loads, so the first load does not reuse
        // earlier content.
        wb_h5.clearCache();
        h5_refresh.setRefreshHeader(new ClassicsHeader(this));
        h5_refresh.setEnableLoadMore(false);
        iv_back.setImageResource(R.mipmap.icon_back_black);
        tv_title_txt.setTextColor(getResources().getColor(R.color.gray_333333));
        // getExtras is dereferenced directly, so the launching intent must carry extras that
        // include "title".
        title = getIntent().getExtras().getString("title");
        tv_title_txt.setText(title);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the status bar over the title_toolbar view and sets the status bar to the
        // transparent_50 colour.
        mImmersionBar.titleBar(R.id.title_toolbar).statusBarColor(R.color.transparent_50).init();
    }

    @Override
    protected void initDatas() {
        url = getIntent().getExtras().getString("url");
        LogUtils.e("H5Activity = " + url);
        /**加载网页*/
        wb_h5.loadUrl(url);
        // onPageStarted and onPageFinished pair the progress dialog for each load, including
        // reloads started by the refresh listener below.
        wb_h5.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialog("加载中...");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismiss();
                // Pulling to refresh calls reload, and this is the point where that refresh
                // animation stops.
                h5_refresh.finishRefresh();
                super.onPageFinished(view, url);
            }
        });
        // Caching is turned off both in the caching view's strategy and in the WebView settings.
        wb_h5.setCacheStrategy(WebViewCache.CacheStrategy.NO_CACHE);
        wb_h5.setWebChromeClient(new WebChromeClient());
        wb_h5.getSettings().setAppCacheEnabled(false);
        wb_h5.getSettings().setJavaScriptEnabled(true);
        // Page JavaScript reaches the JsInterface object under the global name "JsInterface"; this
        // only works because JavaScript was just enabled.
        wb_h5.addJavascriptInterface(new JsInterface(this), "JsInterface");

        h5_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the cache before each reload, so a pull always fetches the page again.
                wb_h5.clearCache();
                wb_h5.reload();
            }
        });
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                // The web view is destroyed right after finish is called, when the back row is
                // tapped.
                wb_h5.destroy();
                break;
            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so that share or login screens it opened can
        // report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
