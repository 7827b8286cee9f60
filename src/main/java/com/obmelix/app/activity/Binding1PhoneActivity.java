/*
 * First step of changing the bound phone number. It shows the current number passed in by the
 * caller, asks the server to text a code to it, then sends the typed code for checking. Clicks go
 * through onClick, and replies come back through success or fail, each of which first closes the
 * progress dialog shown before the request. A validated code opens Binding2PhoneActivity and
 * closes this screen.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.MyTimeAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Binding1PhoneActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Holds the object built after each successful code send; it is replaced on every send.
     */
    MyTimeAsyncTask myTimeAsyncTask;

    /**
     * Number read from the launch Intent, used both for display and as the target of the code SMS.
     */
    private String phone;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding1_phone;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("验证手机号");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        // The caller must start this activity with extras, since getExtras() is dereferenced
        // without a check; a missing "intent_phone" key leaves phone null.
        phone = getIntent().getExtras().getString("intent_phone");
        // The text shown is whatever settingphone returns for the number, not the raw value.
        tv_phone.setText(settingphone(phone));
    }

    @OnClick({R.id.rl_back, R.id.tv_get_code, R.id.btn_phone_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                showDialog("发送中...");
                // "bundling" is passed as the SMS purpose; this activity is both context and
                // callback, so the reply arrives in success or fail.
                HttpHelper.api_sms_send(phone, "bundling", this, this);
                break;
            case R.id.btn_phone_next:
                String code = et_code.getText().toString().trim();
                // The code is trimmed first, so input of only spaces counts as empty and neither
                // the dialog nor a request starts.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }
                showDialog("验证中...");
                // Only the code is sent; the phone number is not part of this request.
                HttpHelper.api_personal_validatebundling(code, this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // type names the finished request; any type not listed here only closes the dialog.
        switch (type) {
            case "sms/send":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    // Gets the code view, 60 and the reget_code text; if data has no msg, the
                    // JSONException skips this line and no new task is built.
                    myTimeAsyncTask = new MyTimeAsyncTask(tv_get_code, 60, R.string.reget_code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "personal/validatebundling":
                // Binding2PhoneActivity gets no extras, so it asks for the new number itself; this
                // screen then closes.
                startActivity(new Intent(this, Binding2PhoneActivity.class));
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
