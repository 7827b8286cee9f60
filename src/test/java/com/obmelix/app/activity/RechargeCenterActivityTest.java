/*
 * Tests RechargeCenterActivity. The code extra picks the opening pane: 1 opens recharge and 0
 * opens honours. On the recharge pane, the test chooses an amount, submits through WeChat Pay and
 * then Alipay, and checks that the server's recharge total stays 0.00. It also checks the refusals
 * for a missing amount and an unchecked agreement. On the honours pane, it checks the member
 * level, the points left to the next level, and the switch to the recharge pane.
 */
package com.obmelix.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RechargeCenterActivityTest extends ShopTest {

    @Test
    public void rechargeOfAChosenAmountReachesBothPayStandInsAndStaysUnpaid() throws Exception {
        signIn();
        RechargeCenterActivity activity = start(1);
        waitFor("the honours", () -> shownText(activity.findViewById(R.id.tv_recharge_total)).contains("0.00"));
        assertEquals("0", shownText(activity.findViewById(R.id.tv_take_money)).trim());
        RecyclerView amounts = activity.findViewById(R.id.rec_recharge);
        // Tapping the second amount marks its tv_money as selected.
        tap(amounts.getChildAt(1));
        assertTrue(amounts.getChildAt(1).findViewById(R.id.tv_money).isSelected());

        // No pay method was tapped, so this first submit goes through WeChat Pay, as the wait's
        // label says.
        tap(activity.findViewById(R.id.tv_submit_recharge));
        waitFor("the WeChat order", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(activity.findViewById(R.id.ll_alipay));
        tap(activity.findViewById(R.id.tv_submit_recharge));
        waitFor("Alipay's answer", () -> "支付失败！".equals(String.valueOf(lastToast()).trim()));
        assertFalse(activity.isFinishing());
        // After both attempts the honour data still reports a recharge of 0.00, so nothing was
        // paid.
        assertTrue(api("Personal/honor", "token", token()).getString("data").contains("\"recharge\":\"0.00\""));
    }

    @Test
    public void rechargeIsRefusedWithoutAnAmountOrTheAgreement() {
        signIn();
        RechargeCenterActivity activity = start(1);
        EditText other = activity.findViewById(R.id.et_money);
        // Typing and then clearing the other-amount field leaves no amount chosen, since no list
        // amount was tapped either.
        other.setText("88");
        other.setText("");
        tap(activity.findViewById(R.id.tv_submit_recharge));
        assertEquals("请选择充值金额！", lastToast().trim());

        // With 88 entered the amount check passes, and unchecking the agreement box makes the
        // agreement check refuse instead.
        other.setText("88");
        tap(activity.findViewById(R.id.cb_recharge_center));
        tap(activity.findViewById(R.id.tv_submit_recharge));
        assertEquals("请同意用户充值协议！", lastToast().trim());
    }

    @Test
    public void honoursShowTheMembersLevelAndWhatIsLeftToTheNext() {
        logIn("13800000001");
        RechargeCenterActivity activity = start(0);
        waitFor("the honours", () -> shownText(activity.findViewById(R.id.fl_honor)).contains("黄金会员"));
        // The seeded buyer is a gold member, 1880 experience points short of platinum.
        assertTrue(shownText(activity.findViewById(R.id.fl_honor)).contains("还差1880点经验值升级为铂金会员"));
        assertEquals(View.GONE, activity.findViewById(R.id.fl_recharge_center).getVisibility());

        // ll_recharge swaps the panes: the recharge pane shows and the honours pane hides.
        tap(activity.findViewById(R.id.ll_recharge));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_recharge_center).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_honor).getVisibility());
    }

    /**
     * code 1 opens the recharge pane and 0 the honours pane.
     */
    private static RechargeCenterActivity start(int code) {
        return Robolectric.buildActivity(RechargeCenterActivity.class, new Intent().putExtra("code", code)).setup().get();
    }
}
