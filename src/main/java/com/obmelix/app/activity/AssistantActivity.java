/*
 * Shows a static screen whose only behaviour is a back arrow in the toolbar and focus handling on
 * touch. It makes no network calls, so success and fail are empty.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;

import org.json.JSONObject;

public class AssistantActivity extends BaseActivity {
    @Bind(R.id.toolbar_assistant_back)
    Toolbar toolbar_assistant_back;
    @Bind(R.id.ll_assistant)
    LinearLayout ll_assistant;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_assistant;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Registers the toolbar with the immersion bar prepared by the base class, so its layout
        // accounts for the status bar.
        mImmersionBar.titleBar(R.id.toolbar_assistant_back).init();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, ll_assistant takes focus before the event is dispatched. This pulls
        // focus away from whatever child held it, such as a text field.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ll_assistant.setFocusable(true);
            ll_assistant.setFocusableInTouchMode(true);
            ll_assistant.requestFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initViews() {
        toolbar_assistant_back.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssistantActivity.this.finish();
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void success(JSONObject data, String apiName, boolean isSuccess) {

    }

    @Override
    protected void fail(String apiName, String msg, JSONObject data) {

    }
}
