/*
 * Tests the password step of registration. The test sends a register SMS code for a new number
 * through the API and passes the number and code to the screen in its intent. It then checks the
 * toasts for an empty and a too-short password. A valid password registers the account, closes the
 * screen and lets the API log in with it.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.umeng.socialize.sina.helper.MD5;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SetPwdActivityTest extends ShopTest {

    @Test
    public void setsThePasswordForTheHandedPhoneAndCode() throws Exception {
        String mobile = newMobile();
        api("sms/send", "mobile", mobile, "event", "register", "sign", MD5.hexdigest(mobile + "SIGN_SALT_PLACEHOLDER"));
        Intent intent = new Intent().putExtra("phone", mobile).putExtra("code", SERVER.smsCode(mobile, "register"));
        SetPwdActivity screen = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();

        click(screen, R.id.btn_register);
        assertTrue(toasted("请输入密码！"));
        // Five characters is below the 6-16 range this screen accepts.
        type(screen, R.id.et_pwd, "12345");
        click(screen, R.id.btn_register);
        assertTrue(toasted("请输入6-16位密码！"));
        type(screen, R.id.et_pwd, "abcd1234");
        click(screen, R.id.btn_register);

        waitFor("registered", screen::isFinishing);
        assertTrue(toasted("注册成功"));
        // A login code of 1 shows that the server stored the new password.
        assertEquals(1, api("user/login", "account", mobile, "password", "abcd1234").getInt("code"));
    }
}
