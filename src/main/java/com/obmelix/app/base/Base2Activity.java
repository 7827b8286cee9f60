package com.obmelix.app.base;

/**
 * 功能：不带沉浸式状态栏的 Activity 基类，其余与 BaseActivity 相同
 */
public abstract class Base2Activity extends BaseActivity {

    @Override
    protected void initImmersionBar() {
        // 保留系统默认状态栏
    }
}
