/*
 * Bottom-sheet dialog that shares one url through the Umeng share SDK. The constructor stores the
 * Activity, a type and the url. onCreate stretches the window along the bottom edge and routes six
 * buttons to onClick, which maps five of them to a SHARE_MEDIA and calls share. share builds a
 * UMWeb whose title and description depend on type, and shareListener reports each outcome with a
 * short toast.
 */
package com.obmelix.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 底部分享弹窗：选择平台后通过友盟分享 url。
 * type 0：晒单（分享拍中的宝贝）；type 1：分享 App 下载页（邀请新人注册）
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private Activity activity;
    private int type;
    private String url;

    /**
     * A context that is not an Activity throws ClassCastException here, before the dialog is ever
     * shown.
     */
    public ShareDialog(Context context, int type, String url) {
        super(context, R.style.MyDialog3);
        // ShareAction needs the Activity; every caller passes one.
        this.activity = (Activity) context;
        this.type = type;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Full width along the bottom edge.
        Window win = getWindow();
        // Bottom gravity plus zero decor padding let the dialog touch the bottom and side edges;
        // the width only takes effect once setAttributes is called.
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        // Each id must exist in dialog_share, otherwise findViewById returns null and
        // setOnClickListener throws.
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_qzone).setOnClickListener(this);
        findViewById(R.id.tv_share_sina).setOnClickListener(this);
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The cancel button matches no case, so it goes straight to dismiss below.
        switch (view.getId()) {
            case R.id.tv_share_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_share_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_share_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_share_qzone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_share_sina:
                share(SHARE_MEDIA.SINA);
                break;
        }
        // Runs after every button, so the dialog closes as soon as a platform is picked, without
        // waiting for the share result.
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        // Only type 0 gets the show-off wording; every other value, not just 1, gets the app name
        // and the invite text.
        if (type == 0) {
            web.setTitle("我拍中宝贝啦");
            web.setDescription("来看看我的晒单吧");
        } else {
            web.setTitle(activity.getString(R.string.app_name));
            web.setDescription("下载App，注册新人有好礼");
        }
        // The Activity from the constructor hosts the share, and shareListener receives the result
        // callbacks.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    /**
     * As a field initializer it is set before the constructor body runs, so it is never null when
     * share uses it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // t.getMessage() may be null, which string concatenation prints as the text null.
            ToastUtils.showShort("分享失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享已取消");
        }
    };
}
