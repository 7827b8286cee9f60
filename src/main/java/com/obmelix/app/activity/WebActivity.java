/*
 * Shows a web page, or a single message, in a WebView with a title bar and pull-to-refresh.
 * initViews reads the title and url extras. initDatas configures the WebView and loads the url,
 * and when a message is passed in it requests that message's content. success then replaces the
 * loaded page with the message's HTML. Page start and finish drive the loading dialog and end the
 * refresh animation.
 */
package com.obmelix.app.activity;

import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.JsInterface;
import com.obmelix.app.bean.MessageInfo;
import com.obmelix.app.bean.MyMessageBean;
import com.obmelix.app.bean.event.MessageEvent;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.webView_refresh)
    SmartRefreshLayout webView_refresh;
    private String title;
    private String url;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {
        webView_refresh.setRefreshHeader(new ClassicsHeader(this));
        //禁止上拉加载
        webView_refresh.setEnableLoadMore(false);
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        // getExtras() must be non-null, so the launching intent has to carry a Bundle; a missing
        // key just yields a null title or url.
        title = getIntent().getExtras().getString("title");
        url = getIntent().getExtras().getString("url");
        tv_title_txt.setText(title);
    }

    @Override
    protected void initDatas() {
        //启用JavaScript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // onPageStarted opens the dialog and onPageFinished closes it and ends any
        // pull-to-refresh, so a reload started by onRefresh stops spinning only once the page has
        // loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showDialog("加载中...");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismiss();
                webView_refresh.finishRefresh();
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(url);
        // A system message comes as "obj": its content is fetched, and the message list marks it read.
        MyMessageBean.ListBean message = (MyMessageBean.ListBean) getIntent().getSerializableExtra("obj");
        if (message != null) {
            // The request and the event both use score_id; the reply is handled in success under
            // "message/messageInfo".
            HttpHelper.api_message_info(message.getScore_id(), this, this);
            EventBus.getDefault().post(new MessageEvent(message.getScore_id()));
        }
        // Exposes a JsInterface bound to this activity to page scripts under the global name
        // "JsInterface".
        webView.addJavascriptInterface(new JsInterface(this), "JsInterface");
        //在js中调用本地java方法
        //刷新
        webView_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                webView.reload();
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
        webView.destroy();
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "message/messageInfo":
                try {
                    MessageInfo messageInfo = ParseUtils.parseJsonObject(data.getString("data"), MessageInfo.class);
                    // Loading inline HTML with a null base URL replaces whatever the earlier
                    // loadUrl showed, so a message ends up displaying its message_content instead
                    // of the url page.
                    webView.loadDataWithBaseURL(null, messageInfo.getMessage_content(), "text/html", "UTF-8", null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // Every failed request, whatever its type, closes the dialog and shows the returned
        // message as a short toast.
        dismiss();
        ToastUtils.showShort(msg);
    }
}
