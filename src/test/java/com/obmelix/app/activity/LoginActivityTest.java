/*
 * Tests the login screen. A registered mobile and password log in, storing the login flag and a
 * token that the server maps to the stored uid. The two third-party sign-ins whose apps are
 * missing only toast, and tv_login_sina shows and clears a wait dialog without logging in. The
 * form rejects bad inputs one check at a time before the server refuses a wrong password.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends ShopTest {

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        String mobile = signIn();
        // Clearing preferences drops the session that signIn stored, so this screen logs in from
        // scratch.
        SPUtils.getInstance().clear(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pwd, "12345678");
        click(login, R.id.btn_login);

        waitFor("logged in", login::isFinishing);
        assertTrue(toasted("登录成功"));
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
        String data = api("personal/index", "token", SPUtils.getInstance().getString("token")).getString("data");
        // The stored token must belong to the stored uid, so the personal data returned for that
        // token must contain it.
        assertTrue(data, data.contains("\"user_id\":" + SPUtils.getInstance().getInt("uid")));
    }

    @Test
    public void thirdPartySignInWithoutTheAppsStaysOnTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_wechat);
        assertTrue(toasted("请安装微信客户端！"));
        click(login, R.id.tv_login_qq);
        assertTrue(toasted("请安装QQ客户端！"));

        login.findViewById(R.id.tv_login_sina).performClick();
        // tv_login_sina opens a wait dialog at once, and it closes without a login, leaving the
        // screen open.
        assertTrue(shownDialog(R.id.tipTextView) != null);
        waitFor("the wait dialog gone", () -> shownDialog(R.id.tipTextView) == null);
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void formChecksAndWrongPasswordKeepTheUserOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click fails on the first unmet check, in order: empty mobile, bad mobile
        // (2380000000 has only 10 digits), empty password, length outside 8-16 (1234567 has 7),
        // then an unchecked agreement.
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入手机号！"));
        type(login, R.id.et_account, "2380000000");
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入正确的手机号！"));
        type(login, R.id.et_account, "13800000001");
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入密码！"));
        type(login, R.id.et_pwd, "1234567");
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入8-16位密码！"));
        // wrong-pwd has 9 characters, so it passes the length check and reaches the agreement
        // check.
        type(login, R.id.et_pwd, "wrong-pwd");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(false);
        click(login, R.id.btn_login);
        assertTrue(toasted("请同意用户协议！"));

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.btn_login);
        // Only now does a request go out, so the server's refusal has to be awaited.
        waitFor("the refusal", () -> toasted("密码错误"));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }
}
