/*
 * Exercises the password-reset screen against the test server. The first test requests an SMS code
 * for a registered mobile, enters the code the server reports and a matching new password, then
 * checks through the login API that only the new password works. The second test checks that an
 * unregistered number, mismatched passwords and a wrong code each leave the old password in force.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdActivityTest extends ShopTest {

    @Test
    public void resetsThePasswordWithAnSmsCode() throws Exception {
        String mobile = signIn();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_account, mobile);
        click(forget, R.id.tv_get_code);
        // The get-code button becomes disabled once the code is sent, which is how the test knows
        // the request finished.
        waitFor("the code sent", () -> !forget.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(toasted("验证码已发送"));

        // The code is read back from the test server under the resetpwd purpose, so no real SMS is
        // involved.
        type(forget, R.id.et_code, SERVER.smsCode(mobile, "resetpwd"));
        type(forget, R.id.et_new_pwd, "newpass99");
        type(forget, R.id.et_new_pwd_submit, "newpass99");
        click(forget, R.id.btn_reset_pwd_submit);

        waitFor("reset", forget::isFinishing);
        assertTrue(toasted("密码重置成功"));
        // The login API answers code 1 when it accepts the password and 0 when it refuses.
        assertEquals(1, api("user/login", "account", mobile, "password", "newpass99").getInt("code"));
        assertEquals(0, api("user/login", "account", mobile, "password", "12345678").getInt("code"));
    }

    @Test
    public void refusalsAndChecksKeepTheOldPassword() throws Exception {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_account, newMobile());
        click(forget, R.id.tv_get_code);
        waitFor("the unknown number refused", () -> toasted("该手机号未注册"));
        // After a refused request the get-code button stays enabled.
        assertTrue(forget.findViewById(R.id.tv_get_code).isEnabled());

        String mobile = signIn();
        type(forget, R.id.et_account, mobile);
        type(forget, R.id.et_code, "0000");
        type(forget, R.id.et_new_pwd, "newpass99");
        type(forget, R.id.et_new_pwd_submit, "newpass98");
        click(forget, R.id.btn_reset_pwd_submit);
        // The mismatch toast is asserted without waiting, so that check happens at once on click.
        // Only after the passwords match is the made-up code 0000 sent and refused.
        assertTrue(toasted("两次密码输入不一致，请重新输入！"));
        type(forget, R.id.et_new_pwd_submit, "newpass99");
        click(forget, R.id.btn_reset_pwd_submit);
        waitFor("the wrong code refused", () -> toasted("验证码不正确"));
        assertFalse(forget.isFinishing());
        assertEquals(1, api("user/login", "account", mobile, "password", "12345678").getInt("code"));
    }
}
