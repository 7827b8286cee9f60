/*
 * Shows a fixed rules page with no network use: BaseActivity inflates the layout named here, the
 * status bar is set up with the toolbar as its title bar, and the title text and back button are
 * wired. The data and result callbacks are left empty because the page makes no requests.
 */
package com.obmelix.app.activity;

import android.view.View;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;

import org.json.JSONObject;

/**
 * 30秒拍规则（从30秒拍页面的说明入口打开）
 */
public class ThirtySecondDetailActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_thirty_second_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after super so that mImmersionBar already exists when the toolbar is marked as the
        // title bar.
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title_txt)).setText("30秒拍规则");
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {

    }
}
