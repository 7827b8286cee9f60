/*
 * Tests order submission for a won item. After logging in, the test looks up the order detail id,
 * passes it in the intent and checks the receiver, price and address on screen. Submitting is
 * refused until the agreement box is ticked. Alipay then answers with a failure, and WeChat only
 * closes its loading dialog. The screen stays open and the same unpaid detail is still found. A
 * second user's order in another state is refused by the server with a toast.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SubmitOrderActivityTest extends ShopTest {

    @Test
    public void wonOrderIsSubmittedAndTheBillingStandInsLeaveItUnpaid() {
        logIn("13800000001");
        int detail = detail("2", "无线降噪耳机");
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class,
                new Intent().putExtra("detail_id", detail)).setup().get();
        waitFor("the order", () -> shownText(activity.findViewById(R.id.tv_name)).contains("王小明"));
        String shown = shownText(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("￥37") && shown.contains("科技园南路1号"));

        tap(activity.findViewById(R.id.tv_submit_pay));
        assertEquals("请同意用户协议！", lastToast().trim());
        tap(activity.findViewById(R.id.cb_agreement));
        tap(activity.findViewById(R.id.tv_submit_pay));
        // String.valueOf turns a missing toast into "null", so the check can run before any toast
        // has appeared.
        waitFor("Alipay's answer", () -> "支付失败！".equals(String.valueOf(lastToast()).trim()));
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.ll_wechat_pay));
        CheckBox wechat = activity.findViewById(R.id.cb_pay_wechat), alipay = activity.findViewById(R.id.cb_pay_alipay);
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        tap(activity.findViewById(R.id.tv_submit_pay));
        waitFor("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // The detail id is still found under status 2, so neither payment channel marked the order
        // as paid.
        assertEquals(detail, detail("2", "无线降噪耳机"));
    }

    @Test
    public void anOrderNoLongerToPayShowsTheServersRefusal() {
        logIn("13800000002");
        // Only setup is needed, because the screen asks the server while starting and the refusal
        // comes back as a toast.
        Robolectric.buildActivity(SubmitOrderActivity.class, new Intent().putExtra("detail_id", detail("4", "智能手机"))).setup();
        waitFor("the refusal", () -> "订单状态错误".equals(String.valueOf(lastToast()).trim()));
    }
}
