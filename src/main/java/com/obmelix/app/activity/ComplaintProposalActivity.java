/*
 * Collects a complaint or suggestion. The user picks one of two radio buttons, types a subject and
 * a description, and submit sends them with a numeric kind. The reply comes back through success
 * or fail, both of which close the progress dialog first. Success also closes the screen.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;

import org.json.JSONObject;

public class ComplaintProposalActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.rbtn_ts)
    RadioButton rbtn_ts;
    @Bind(R.id.rbtn_jy)
    RadioButton rbtn_jy;
    @Bind(R.id.et_theme)
    EditText et_theme;
    @Bind(R.id.et_content)
    EditText et_content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_complaint_proposal;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("投诉建议");
        // rbtn_ts starts checked, so a submit without touching the radio buttons sends kind 1.
        rbtn_ts.setChecked(true);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.rl_back, R.id.tv_submit_proposal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit_proposal:
                String theme = et_theme.getText().toString().trim();
                String content = et_content.getText().toString().trim();
                // The subject is checked before the description; both are trimmed, so fields with
                // only spaces count as empty and stop before the dialog opens.
                if (StringUtils.isEmpty(theme)) {
                    ToastUtils.showShort("请输入主题！");
                    return;
                }
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入反馈描述！");
                    return;
                }
                showDialog("请稍后...");
                // Kind is 1 for rbtn_ts and 2 for rbtn_jy; rbtn_ts is tested first.
                if (rbtn_ts.isChecked()) {
                    HttpHelper.api_complain_add(theme, content, 1, this, this);
                } else if (rbtn_jy.isChecked()) {
                    HttpHelper.api_complain_add(theme, content, 2, this, this);
                }
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "complain/add":
                // Shows a fixed message instead of reading data, so this branch does no JSON
                // parsing and cannot throw JSONException.
                ToastUtils.showShort("提交成功！");
                finish();
                break;
        }

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // The toast text is the msg argument itself.
        dismiss();
        ToastUtils.showShort(msg);
    }
}
