/*
 * Abstract base for the app's custom dialogs. onCreate sets the window gravity that setGravity
 * returns and applies the layout from getContentViewId. It then binds ButterKnife views and calls
 * initViews and then initDatas. Network results that arrive through processingData and netWork go
 * straight to the subclass's success and fail, while netError only shows a toast. showDialog and
 * dismissDialog share the dialog field to put up and take down a separate loading dialog.
 */
package com.obmelix.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.internet.NetWorkDataProcessingCallBack;
import com.obmelix.app.internet.NetWorkError;

import org.json.JSONObject;

/**
 * 功能：自定义基础Dialog
 */
public abstract class BaseDialog extends Dialog implements NetWorkDataProcessingCallBack,NetWorkError{

    /**
     * Latest loading dialog built by showDialog; it is null until the first call, and each later
     * call replaces it.
     */
    public Dialog dialog;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

// ****************************************** 抽象方法 ********************************************** //

    //展示界面
    protected abstract int getContentViewId();

    //初始化View
    protected abstract void initViews();

    //初始化各种Data
    protected abstract void initDatas();

    //设置Gravity
    protected abstract int setGravity();

// ****************************************** 生命周期 : 初始化 ********************************************** //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(setGravity());
        setContentView(getContentViewId());

        // Binding needs the layout set just above. It must come before initViews so that bound
        // view fields are filled when the subclass uses them.
        ButterKnife.bind(this);

        initViews();
        // Runs last, so data setup can rely on views that initViews has prepared.
        initDatas();
    }

// *************************************** View 统一处理 ****************************************** //

    @Override
    public void processingData(JSONObject data, String type, boolean isExistData) {
        // The arguments reach success unchanged and in the same order; netWork below hands its
        // arguments to fail the same way.
        success(data,type,isExistData);
    }

    @Override
    public void netWork(String type, String msg, JSONObject data) {
        fail(type, msg, data);
    }

    /**
     * 进行业务处理的具体方法
     */
    protected abstract void success(JSONObject data, String type, boolean isExistData);

    /**
     * 业务错误回调
     */
    protected abstract void fail(String type, String msg, JSONObject data);

    @Override
    public void netError() {
        // Network-level failures never reach fail; the user only sees this fixed short toast.
        ToastUtils.showShort("网络错误");
    }

    // ****************************************** 生命周期 : destroy ********************************************** //

    @Override
    protected void onStart() {
        super.onStart();
        // Binds again on each show: dismiss released the views, and onCreate runs only once.
        ButterKnife.bind(this);
    }

    @Override
    public void dismiss() {
        // Bound views are released before the window closes, on every dismiss; onStart binds them
        // again when the dialog shows again.
        ButterKnife.unbind(this);
        super.dismiss();
    }

// ****************************************** 通用函数 : Dialog ********************************************** //

    // 进度条Dialog 显示
    public Dialog showDialog(String message) {
        // A new loading dialog is built on each call. Only the newest one stays in the field, so
        // dismissDialog closes only that one.
        dialog = new Dialog(getContext(), R.style.StyleTransparent);
        // Android requires the title feature to be removed before setContentView, or the window
        // throws, so this step comes first.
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

    // 进度条Dialog 消失
    public void dismissDialog(){
        // Checks both null and isShowing, so calling this before any showDialog, or calling it
        // twice, does nothing.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
