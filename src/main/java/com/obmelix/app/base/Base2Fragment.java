package com.obmelix.app.base;

/**
 * 功能：不带沉浸式状态栏的 Fragment 基类（如商品详情里的子页面），其余与 BaseFragment 相同
 */
public abstract class Base2Fragment extends BaseFragment {

    @Override
    protected void initImmersionBar() {
        // 状态栏由宿主 Activity 负责
    }
}
