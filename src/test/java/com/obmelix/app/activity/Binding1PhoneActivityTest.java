/*
 * The first test goes from the information screen through both binding steps. It uses the server's
 * SMS codes for the "bundling" event and then reads the new number back from personal/index. The
 * second test checks the refusals in each step, ending with a server refusal when the old phone
 * was never checked.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Both steps of binding a new phone: Binding1PhoneActivity checks the old one, Binding2PhoneActivity binds the new. */
public class Binding1PhoneActivityTest extends ShopTest {

    @Test
    public void bindsANewPhoneAfterCheckingTheOldOne() {
        String mobile = signIn();
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class,
                new Intent().putExtra("intent_personal", personal())).setup().get();
        click(info, R.id.ll_phone);
        Binding1PhoneActivity step1 = Robolectric.buildActivity(Binding1PhoneActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The old number shows masked: the first three digits, ****, then the last four, so
        // 13912345678 becomes 139****5678.
        assertEquals(mobile.substring(0, 3) + "****" + mobile.substring(7), ((TextView) step1.findViewById(R.id.tv_phone)).getText().toString());
        click(step1, R.id.tv_get_code);
        // The code button turns disabled once sending succeeds, which marks that the reply has
        // arrived.
        waitFor("the code sent", () -> !step1.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(toasted("验证码已发送"));
        type(step1, R.id.et_code, SERVER.smsCode(mobile, "bundling"));
        click(step1, R.id.btn_phone_next);
        // Step 1 finishes after the server accepts the code, and the screen it started is step 2.
        waitFor("the old phone checked", step1::isFinishing);

        Binding2PhoneActivity step2 = Robolectric.buildActivity(Binding2PhoneActivity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        String newMobile = newMobile();
        type(step2, R.id.et_phone, newMobile);
        click(step2, R.id.tv_get_code);
        waitFor("the code sent", () -> !step2.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(toasted("验证码已发送"));
        type(step2, R.id.et_code, SERVER.smsCode(newMobile, "bundling"));
        click(step2, R.id.btn_submit_binding);

        waitFor("bound", step2::isFinishing);
        assertTrue(toasted("绑定成功"));
        // A successful binding also closes the information screen that began the flow.
        assertTrue(info.isFinishing());
        assertEquals(newMobile, personal().getMobile());
    }

    @Test
    public void wrongCodeAndBadNumbersAreRefused() {
        String mobile = signIn();
        Binding1PhoneActivity step1 = Robolectric.buildActivity(Binding1PhoneActivity.class,
                new Intent().putExtra("intent_phone", mobile)).setup().get();
        // An empty code is refused on the screen itself.
        click(step1, R.id.btn_phone_next);
        assertTrue(toasted("请输入验证码！"));
        type(step1, R.id.et_code, "0000");
        click(step1, R.id.btn_phone_next);
        waitFor("the wrong code refused", () -> toasted("验证码不正确"));
        assertFalse(step1.isFinishing());
        // A wrong code starts no next step.
        assertNull(shadowOf(step1).getNextStartedActivity());

        // Step 2 is opened directly, without step 1 having checked the old phone.
        Binding2PhoneActivity step2 = Robolectric.buildActivity(Binding2PhoneActivity.class).setup().get();
        click(step2, R.id.tv_get_code);
        assertTrue(toasted("请输入手机号！"));
        // A seven-digit number fails the format check before anything is sent.
        type(step2, R.id.et_phone, "1380000");
        click(step2, R.id.btn_submit_binding);
        assertTrue(toasted("请输入正确的手机号！"));
        type(step2, R.id.et_phone, newMobile());
        type(step2, R.id.et_code, "0000");
        click(step2, R.id.btn_submit_binding);
        // With a well-formed number, the server refuses the binding because the old phone was
        // never checked.
        waitFor("binding without the check refused", () -> toasted("请先验证原手机号"));
        // The stored number is unchanged.
        assertEquals(mobile, personal().getMobile());
    }
}
