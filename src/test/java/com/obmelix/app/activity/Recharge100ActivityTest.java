/*
 * Tests Recharge100Activity's payment flow. Unchecking the agreement box refuses the recharge.
 * With Alipay chosen, the payment comes back unpaid and the screen stays open. With WeChat Pay
 * chosen, an answer of -1 keeps the screen open and an answer of 0 finishes it.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class Recharge100ActivityTest extends ShopTest {

    @Test
    public void firstRechargeNeedsTheAgreementAndAlipayAnswersUnpaid() {
        signIn();
        Recharge100Activity activity = Robolectric.buildActivity(Recharge100Activity.class).setup().get();

        // The agreement box starts checked: one tap unchecks it so the submit is refused, and the
        // second tap below checks it again.
        tap(activity.findViewById(R.id.cb_recharge_center));
        tap(activity.findViewById(R.id.tv_submit_recharge));
        assertEquals("请同意用户充值协议！", lastToast().trim());

        tap(activity.findViewById(R.id.cb_recharge_center));
        tap(activity.findViewById(R.id.ll_alipay));
        tap(activity.findViewById(R.id.tv_submit_recharge));
        waitFor("Alipay's answer", () -> "支付失败！".equals(String.valueOf(lastToast()).trim()));
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.ll_wechat_pay));
        tap(activity.findViewById(R.id.tv_submit_recharge));
        // The WeChat order counts as placed once the latest dialog has closed.
        waitFor("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());
        weChatPayAnswer(-1);
        assertFalse(activity.isFinishing());
        weChatPayAnswer(0);
        assertTrue(activity.isFinishing());
    }
}
