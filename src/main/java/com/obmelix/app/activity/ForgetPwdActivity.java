/*
 * Resets a forgotten password in two steps: it requests an SMS code for a phone number, then
 * submits the number, code and new password. Both taps go through onClick, which checks the inputs
 * locally, shows a progress dialog and starts a request through HttpHelper with this activity as
 * the callback. The results come back through success or fail, told apart by the type string. A
 * successful code request starts a 60-second countdown on the get-code button. A successful reset
 * closes the screen.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.MyTimeAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdActivity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_new_pwd)
    EditText et_new_pwd;
    @Bind(R.id.et_new_pwd_submit)
    EditText et_new_pwd_submit;

    /**
     * Holds the countdown started after a code is sent; each new send replaces it.
     */
    private MyTimeAsyncTask myTimeAsyncTask;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        // Makes the toolbar background the transparent colour resource, so the layout shows behind
        // it.
        title_toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_100));
        tv_title_txt.setText("忘记密码");
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.rl_back, R.id.tv_get_code, R.id.btn_reset_pwd_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The phone number is trimmed before both checks, so a number padded with spaces
                // still passes.
                if (StringUtils.isEmpty(et_account.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号！");
                } else if (!RegexUtils.isMobileExact(et_account.getText().toString().trim()))
                    ToastUtils.showShort("请输入正确的手机号！");
                else {
                    showDialog("发送中...");
                    // The "resetpwd" value marks the SMS as a password-reset code; the reply comes
                    // back to success with type "sms/send".
                    HttpHelper.api_sms_send(et_account.getText().toString().trim(), "resetpwd", ForgetPwdActivity.this, this);
                }
                break;
            case R.id.btn_reset_pwd_submit:
                String account = et_account.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String new_pwd = et_new_pwd.getText().toString().trim();
                String new_pwd_submit = et_new_pwd_submit.getText().toString().trim();

                // The checks run in form order and stop at the first failure, so only one toast
                // shows per tap.
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入手机号！");
                } else if (!RegexUtils.isMobileExact(account))
                    ToastUtils.showShort("请输入正确的手机号！");
                else if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码！");
                } else if (StringUtils.isEmpty(new_pwd)) {
                    ToastUtils.showShort("请输入新密码！");
                } else if (new_pwd.length() < 8) {
                    ToastUtils.showShort("请输入8-16位密码！");
                } else if (StringUtils.isEmpty(new_pwd_submit)) {
                    ToastUtils.showShort("请确认新密码！");
                } else if (!new_pwd.equals(new_pwd_submit)) {
                    ToastUtils.showShort("两次密码输入不一致，请重新输入！");
                } else {
                    showDialog("请稍后...");
                    HttpHelper.api_user_resetpwd(account, new_pwd, code, ForgetPwdActivity.this, this);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Dismisses the dialog shown by either request before branching on which request answered.
        dismiss();
        switch (type) {
            case "sms/send":
                // Starts a countdown on the get-code button from 60, using the reget_code string
                // resource.
                myTimeAsyncTask = new MyTimeAsyncTask(tv_get_code, 60, R.string.reget_code);
                try {
                    // If the reply has no "msg" key, getString throws; the exception is only
                    // logged, and no toast is shown.
                    ToastUtils.showShort(data.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "user/resetpwd":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The screen closes after any successful reset reply, whether or not the message
                // toast appeared.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // Every failed request ends the same way: the dialog closes and the server's message is
        // shown.
        dismiss();
        ToastUtils.showShort(msg);
    }
}
