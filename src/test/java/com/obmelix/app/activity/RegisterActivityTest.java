/*
 * Exercises registration by SMS code. One test requests a code for a fresh number, reads the code
 * the test server issued for the register event, fills in matching passwords and submits. It then
 * checks that the screen closes, the login flag is stored and the profile API returns data
 * containing that number. The other test submits the form one field at a time, checking the toast
 * for each missing or bad value in the order the screen checks them. It ends by checking that a
 * wrong code leaves the screen open and stores no token.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActivityTest extends ShopTest {

    @Test
    public void registersWithSmsCodeAndIsSignedIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = newMobile();
        type(register, R.id.et_account, mobile);
        click(register, R.id.tv_get_code);
        // The code button turning disabled is taken as the sign that the send request succeeded.
        waitFor("the code sent", () -> !register.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(toasted("验证码已发送"));

        type(register, R.id.et_code, SERVER.smsCode(mobile, "register"));
        type(register, R.id.et_pwd, "abcd1234");
        type(register, R.id.et_pwd_submit, "abcd1234");
        click(register, R.id.btn_regist_submit);

        waitFor("signed in", register::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("islogin"));
        // Sends the stored token to the profile endpoint, so the session is proven on the server
        // and not only flagged locally.
        String data = api("personal/index", "token", SPUtils.getInstance().getString("token")).getString("data");
        assertTrue(data, data.contains(mobile));
    }

    @Test
    public void formChecksAndWrongCodeStopRegistration() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register, R.id.btn_regist_submit);
        assertTrue(toasted("请输入手机号！"));
        // Seven digits fails the mobile-format check before any code is requested.
        type(register, R.id.et_account, "1234567");
        click(register, R.id.tv_get_code);
        assertTrue(toasted("请输入正确的手机号！"));
        type(register, R.id.et_account, newMobile());
        click(register, R.id.btn_regist_submit);
        assertTrue(toasted("请输入验证码！"));
        type(register, R.id.et_code, "0000");
        // Seven characters is below the 8-16 range; the confirmation field is still empty here, so
        // the length check must run before the match check.
        type(register, R.id.et_pwd, "abc1234");
        click(register, R.id.btn_regist_submit);
        assertTrue(toasted("请输入8-16位密码！"));
        type(register, R.id.et_pwd, "abcd1234");
        type(register, R.id.et_pwd_submit, "abcd12345");
        click(register, R.id.btn_regist_submit);
        assertTrue(toasted("两次密码输入不一致，请重新输入！"));

        type(register, R.id.et_pwd_submit, "abcd1234");
        click(register, R.id.btn_regist_submit);
        waitFor("the refusal", () -> toasted("验证码不正确"));
        assertFalse(register.isFinishing());
        // An empty stored token shows that the refused attempt saved nothing.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
