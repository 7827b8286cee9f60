/*
 * Base class for the app's screens. onCreate registers the activity with AppManager, inflates the
 * subclass's layout, binds views with ButterKnife and sets up the status bar, and only then calls
 * initViews and initDatas. Results from the two network interfaces are passed on to the subclass's
 * success and fail, while a connection error only shows a toast. It keeps one loading dialog at a
 * time, and it shares its dialog builder and phone masking with BaseFragment. onDestroy undoes the
 * binding, the status bar setup and the AppManager registration.
 */
package com.obmelix.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.obmelix.app.R;
import com.obmelix.app.internet.NetWorkDataProcessingCallBack;
import com.obmelix.app.internet.NetWorkError;
import com.obmelix.app.util.common.AppManager;
import com.obmelix.app.util.common.TimeUtils;

import org.json.JSONObject;

/**
 * 功能：Activity 基类（沉浸式状态栏）
 */
public abstract class BaseActivity extends AppCompatActivity implements NetWorkDataProcessingCallBack, NetWorkError {

    /**
     * The dialog that showDialog opened last; dismiss closes only this one.
     */
    private Dialog dialog;

    /**
     * Stays null when an override of initImmersionBar skips super, as in Base2Activity, which is
     * why onDestroy checks it first.
     */
    protected ImmersionBar mImmersionBar;

// ****************************************** 抽象方法 ********************************************** //

    //展示界面
    protected abstract int getContentViewId();

    //初始化View
    protected abstract void initViews();

    //初始化各种Data
    protected abstract void initDatas();

// ****************************************** 生命周期 : 初始化 ********************************************** //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stack's top is what HttpHelper and Internet take as their Context.
        AppManager.getInstance().addActivity(this);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        // After binding, so overrides can look up their title bar by id.
        initImmersionBar();
        // Views are set up before initDatas so that data loading can write into them.
        initViews();
        initDatas();
    }

    /**
     * 沉浸式状态栏；子类先调用 super，再对 mImmersionBar 追加设置
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

// *************************************** View 统一处理 ****************************************** //

    @Override
    public void processingData(JSONObject data, String type, boolean isExistData) {
        success(data, type, isExistData);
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
        ToastUtils.showShort("网络错误");
    }

// ****************************************** 生命周期 : destroy ********************************************** //

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        AppManager.getInstance().removeActivity(this);
    }

// ****************************************** 通用函数 ********************************************** //

    // 进度条Dialog 显示
    public Dialog showDialog(String message) {
        // A request still waiting keeps one dialog: the earlier one closes, so dismiss() leaves none open.
        dismiss();
        dialog = loadingDialog(this, message);
        return dialog;
    }

    /**
     * 等待框（BaseFragment 共用）：点击外部不消失
     */
    static Dialog loadingDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.StyleTransparent);
        // This must come before setContentView, because Android refuses window features once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_loading);

        TextView dialog_text = dialog.findViewById(R.id.tipTextView);
        dialog_text.setText(message);
        dialog.show();
        // Outside touches no longer close the dialog, but the back key still can, since the dialog
        // stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // 进度条Dialog 消失
    public void dismiss() {
        // Does nothing when no dialog was ever shown or it is already closed, so it may be called
        // repeatedly.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不足 11 位的原样返回
     */
    public String settingphone(String phone) {
        return maskPhone(phone);
    }

    static String maskPhone(String phone) {
        // Trace: for 13812345678, substring(0, 3) gives 138, four stars follow, and substring(7)
        // gives 5678. Longer input keeps everything from index 7 on, so 138123456789 becomes
        // 138****56789.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 毫秒转时分秒，如 02:15:27（同 TimeUtils.getTime，倒计时先减去时区偏移）
     */
    public String getTime(long millis) {
        // Delegates so that every activity formats durations exactly as TimeUtils does.
        return TimeUtils.getTime(millis);
    }
}
