/*
 * Bridge object whose two @JavascriptInterface methods can be called from a WebView page.
 * toRecharge shows a loading dialog on the UI thread and calls HttpHelper. The callback methods
 * here receive the outcome and each closes that dialog first, and a success of type
 * user/check_activity opens Recharge100Activity. toShare opens a ShareDialog for the given url on
 * the UI thread. Both methods cast context to Activity, so it must be one.
 */
package com.obmelix.app.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.Recharge100Activity;
import com.obmelix.app.dialog.ShareDialog;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.internet.NetWorkDataProcessingCallBack;
import com.obmelix.app.internet.NetWorkError;

import org.json.JSONObject;

public class JsInterface implements NetWorkDataProcessingCallBack, NetWorkError {

    private Context context;
    private Dialog dialog;

    public JsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void toRecharge() {
        //行为：校验活动后跳转到充值活动页面
        // 页面在 WebView 自己的线程上调用：等待框回到主线程弹出
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog("请稍后...");
            }
        });
        // This object implements both callback interfaces and is passed for both arguments.
        HttpHelper.api_user_check_activity(this, this);
    }

    @JavascriptInterface
    public void toShare(final String url) {
        //行为：调用分享功能
        LogUtils.e("JsInterface = " + url);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A Dialog is built on the UI thread here. url is final so the anonymous Runnable
                // can capture it.
                ShareDialog shareDialog = new ShareDialog(context, 1, url);
                shareDialog.show();
            }
        });
    }


    @Override
    public void netWork(String type, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        // Unlike netWork, a network failure only closes the dialog and shows no message.
        dismiss();
    }

    @Override
    public void processingData(JSONObject data, String type, boolean isExistData) {
        dismiss();
        // Only user/check_activity leads anywhere; any other type just closes the dialog. A null
        // type would throw NullPointerException from this String switch.
        switch (type) {
            case "user/check_activity":
                context.startActivity(new Intent(context, Recharge100Activity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 进度条Dialog 显示
     */
    private Dialog showDialog(String message) {
        // Each call replaces the field, so dismiss closes only the newest dialog.
        dialog = new Dialog(context, R.style.StyleTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_loading);

        TextView dialog_text = dialog.findViewById(R.id.tipTextView);
        dialog_text.setText(message);
        dialog.show();
        // 点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 进度条Dialog 消失
     */
    private void dismiss() {
        // Checks both null and isShowing, so a callback before any dialog exists, or a second
        // call, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
