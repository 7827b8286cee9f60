/*
 * Runs a registration screen that validates a phone number, a verification code and a
 * twice-entered password, then chains three requests: sending an SMS code, registering, and
 * logging in. onClick checks input and starts the sms or register request, showing a progress
 * dialog. success and fail then close that dialog and branch on the request type string. A
 * successful register reply reads the account and password fields again and starts login, and a
 * successful login stores the session in SPUtils and closes both LoginActivity and this screen.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.LoginInfo;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.MyTimeAsyncTask;
import com.obmelix.app.util.common.ParseUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;

    @Bind(R.id.et_account)
    EditText et_account;//手机号
    @Bind(R.id.et_code)
    EditText et_code;//验证码
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.et_pwd)
    EditText et_pwd;//密码
    @Bind(R.id.et_pwd_submit)
    EditText et_pwd_submit;//确认密码

    private MyTimeAsyncTask myTimeAsyncTask;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_100));
        tv_title_txt.setText("注册");
    }

    @Override
    protected void initDatas() {
    }

    @OnClick({R.id.tv_get_code, R.id.btn_regist_submit, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
                // Both click branches trim the phone input first, so a number entered with
                // surrounding spaces still passes the exact-mobile check.
                if (StringUtils.isEmpty(et_account.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                if (!RegexUtils.isMobileExact(et_account.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                // The dialog opened here is closed by dismiss at the start of success or fail.
                showDialog("发送中...");
                HttpHelper.api_sms_send(et_account.getText().toString().trim(), "register", this, this);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_regist_submit://注册
                String account = et_account.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                String pwd_submit = et_pwd_submit.getText().toString().trim();
                // Checks run in a fixed order and each returns on the first failure, so only one
                // toast is shown per tap; for example an empty code together with a short password
                // reports only the missing code.
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                if (!RegexUtils.isMobileExact(account)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请设置密码！");
                    return;
                }
                // Length is measured after trimming: " abc1234 " becomes seven characters and is
                // rejected, while "abc12345" passes.
                if (pwd.length() < 8) {
                    ToastUtils.showShort("请输入8-16位密码！");
                    return;
                }
                if (StringUtils.isEmpty(pwd_submit)) {
                    ToastUtils.showShort("请确认密码！");
                    return;
                }
                // Equality is checked last, so a matching confirmation also meets the length rule
                // already applied to pwd.
                if (!pwd.equals(pwd_submit)) {
                    ToastUtils.showShort("两次密码输入不一致，请重新输入！");
                    return;
                }
                showDialog("注册中...");
                HttpHelper.api_register(account, pwd, code, this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "sms/send"://发送短信
                myTimeAsyncTask = new MyTimeAsyncTask(tv_get_code, 60, R.string.reget_code);
                try {
                    ToastUtils.showShort(data.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "user/register"://注册
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    // The fields are read again when the reply arrives, so login uses whatever
                    // they hold at that moment, and the dialog reopens for the login request.
                    final String account = et_account.getText().toString().trim();
                    String pwd = et_pwd.getText().toString().trim();
                    showDialog("登录中...");
                    HttpHelper.api_user_login(account, pwd, this, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "user/login"://登录
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    // The reply nests its payload as a string under data, so it is parsed a second
                    // time before userinfo is read from it.
                    JSONObject dataJson = new JSONObject(data.getString("data"));
                    String userinfo = dataJson.getString("userinfo");
                    LoginInfo loginInfo = ParseUtils.parseJsonObject(userinfo, LoginInfo.class);
                    //保存数据
                    SPUtils.getInstance().put("uid", loginInfo.getId());
                    SPUtils.getInstance().put("token", loginInfo.getToken());
                    SPUtils.getInstance().put("islogin", true);
                    ActivityUtils.finishActivity(LoginActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Every failure only clears the dialog and shows the msg string. No field or timer state is
     * changed.
     */
    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
    }
}
