package com.obmelix.app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.obmelix.app.internet.NetWorkDataProcessingCallBack;
import com.obmelix.app.internet.NetWorkError;

import org.json.JSONObject;

/**
 * 功能：Fragment 基类（沉浸式状态栏）
 */
public abstract class BaseFragment extends Fragment implements NetWorkDataProcessingCallBack, NetWorkError {

    private Dialog dialog;

    protected ImmersionBar mImmersionBar;

    /**
     * Follows setUserVisibleHint; like the hint itself it starts true, so a fragment that is not
     * in a ViewPager counts as visible.
     */
    protected boolean isVisible = true;

// ****************************************** 抽象方法 ********************************************** //

    //布局
    protected abstract int getResource();

    //初始化View
    protected abstract void initView();

    //初始化各种Data
    protected abstract void initData();

// ****************************************** 生命周期 : 初始化 ********************************************** //

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getResource(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is set by now, so overrides can look up their title bar by id.
        initImmersionBar();
        initView();
        initData();
    }

    /**
     * 沉浸式状态栏；子类先调用 super，再对 mImmersionBar 追加设置
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Bound views are null from here on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

// ****************************************** 通用函数 ********************************************** //

    // 进度条Dialog 显示
    public Dialog showDialog(String message) {
        // A request still waiting keeps one dialog: the earlier one closes, so dismiss() leaves none open.
        dismiss();
        dialog = BaseActivity.loadingDialog(getActivity(), message);
        return dialog;
    }

    // 进度条Dialog 消失
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 手机号中间四位打码：13812345678 -> 138****5678；不足 11 位的原样返回
     */
    public String settingphone(String phone) {
        return BaseActivity.maskPhone(phone);
    }
}
