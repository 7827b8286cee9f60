/*
 * Handles phone-and-password login and third-party login through the Umeng share SDK. onClick
 * either validates the form and calls HttpHelper.api_user_login, or asks UMShareAPI for a
 * platform's user info. In the second case MyUMAuthListener forwards the openid, avatar and
 * nickname to HttpHelper.api_user_thirdlogin. Both replies are handled in success, which stores
 * uid, token, avatar and a login flag through SPUtils and closes the screen, or in fail, which
 * toasts the message. A progress dialog is shown before each request and dismissed on success,
 * fail, SDK error or cancel.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.LoginInfo;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.tv_title_right_txt)
    TextView tv_title_right_txt;
    @Bind(R.id.et_account)
    EditText et_account;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.cb_agreement)
    CheckBox cb_agreement;

    /**
     * Set in initDatas and used by every social-login click.
     */
    private UMShareAPI umShareAPI;

    /**
     * Platform names sent to the server with a third-party login; each MyUMAuthListener carries
     * one of them.
     */
    private static final String WECHAT = "wechat";
    private static final String QQ = "qq";
    private static final String SINA = "sina";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundColor(getResources().getColor(R.color.transparent_100));
        tv_title_txt.setText("登录");
        fl_title_right.setVisibility(View.VISIBLE);
        tv_title_right_txt.setText("注册");
        // The agreement box starts checked, so login is blocked on it only if the user unchecks
        // it.
        cb_agreement.setChecked(true);
    }

    @Override
    protected void initDatas() {
        umShareAPI = UMShareAPI.get(LoginActivity.this);
    }

    @OnClick({R.id.rl_back, R.id.fl_title_right, R.id.btn_login, R.id.tv_login_wechat, R.id.tv_login_qq, R.id.tv_login_sina, R.id.tv_user_protocol, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_title_right:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.btn_login:
                // Both inputs are trimmed, so surrounding spaces neither count toward the length
                // check nor reach the server.
                String account = et_account.getText().toString().trim();
                String pwd = et_pwd.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast: empty account,
                // account rejected by RegexUtils.isMobileExact, empty password, password shorter
                // than 8 characters, agreement unchecked. For example, a valid number with
                // password 1234567 stops at the length check.
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                if (!RegexUtils.isMobileExact(account)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码！");
                    return;
                }
                if (pwd.length() < 8) {
                    ToastUtils.showShort("请输入8-16位密码！");
                    return;
                }
                if (!cb_agreement.isChecked()) {
                    ToastUtils.showShort("请同意用户协议！");
                    return;
                }
                showDialog("登录中...");
                HttpHelper.api_user_login(account, pwd, LoginActivity.this, LoginActivity.this);
                break;
            case R.id.tv_login_wechat:
                // WeChat and QQ need their client app installed, which is checked before the
                // dialog appears. Sina is requested without such a check.
                if (umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                    showDialog("请稍后...");
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new MyUMAuthListener(WECHAT));
                } else {
                    ToastUtils.showShort("请安装微信客户端！");
                }
                break;
            case R.id.tv_login_qq:
                if (umShareAPI.isInstall(LoginActivity.this, SHARE_MEDIA.QQ)) {
                    showDialog("请稍后...");
                    umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new MyUMAuthListener(QQ));
                } else {
                    ToastUtils.showShort("请安装QQ客户端！");
                }
                break;
            case R.id.tv_login_sina:
                showDialog("请稍后...");
                umShareAPI.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, new MyUMAuthListener(SINA));
                break;
            case R.id.tv_user_protocol:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.SERVICE_AGREEMENT.getName())
                        .putExtra("url", "http://app.example/article/index/agreement.html"));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject obj, String url, boolean isExistData) {
        // The dialog is dismissed first, so it closes whatever the url.
        dismiss();
        switch (url){
            // Password and third-party login share one reply format: data is a JSON string whose
            // userinfo member is parsed into LoginInfo.
            case "user/login":
            case "user/thirdlogin":
                try {
                    ToastUtils.showShort(obj.getString("msg"));

                    String userinfo = new JSONObject(obj.getString("data")).getString("userinfo");
                    LoginInfo user = ParseUtils.parseJsonObject(userinfo, LoginInfo.class);
                    // All four values are stored before finish. A JSONException skips the
                    // remaining steps and finish, and the screen stays open.
                    SPUtils.getInstance().put("uid", user.getId());
                    SPUtils.getInstance().put("token", user.getToken());
                    SPUtils.getInstance().put("avatar", user.getAvatar());
                    SPUtils.getInstance().put("islogin", true);

                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String url, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The class is inner so it can call dismiss and pass the activity to HttpHelper.
     */
    class MyUMAuthListener implements UMAuthListener {

        private String platform;

        public MyUMAuthListener(String platform){
            this.platform = platform;
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Reads openid, profile_image_url and screen_name from the SDK's map; a missing key yields
         * null, which is passed on unchanged. The dialog is not dismissed here but is left for the
         * server reply to close.
         */
        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // only the keys are logged, the values hold the platform's tokens
            LogUtils.e("第三方 = " + map.keySet().toString());
            String openid = map.get("openid");
            LogUtils.e("access_token = " + openid);
            String avatar = map.get("profile_image_url");
            String nickName = map.get("screen_name");
            LogUtils.e("platform = " + platform + "，openid = " + openid + "，avatar = " + avatar + "，nickName = " + nickName);
            HttpHelper.api_user_thirdlogin(platform, openid, avatar, nickName, LoginActivity.this, LoginActivity.this);
        }

        /**
         * Errors and cancels only close the dialog and show no message.
         */
        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            dismiss();
        }
    }
}
