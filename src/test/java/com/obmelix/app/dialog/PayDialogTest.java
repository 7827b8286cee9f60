/*
 * Tests the pay dialog built from the order/goPay reply for a given detail and status, with the
 * last argument choosing the starting channel. A lost bidder without an address sees the
 * add-address prompt and is sent to the address list instead of paying. A winner can switch
 * between WeChat and Alipay, with only one checked at a time. Alipay answers with a failure, and
 * WeChat closes only the inner loading dialog. A WeChat result of -2 finishes the result screen,
 * while 0 runs the refresh callback and closes the pay dialog.
 */
package com.obmelix.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import com.obmelix.app.R;
import com.obmelix.app.ShopTest;
import com.obmelix.app.activity.AddressListActivity;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.util.common.ParseUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PayDialogTest extends ShopTest {

    /**
     * Every dialog here is shown over this bare activity, so started activities are read from its
     * shadow.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void withoutAnAddressItAsksForOneInsteadOfPaying() throws Exception {
        logInLostBidder();
        PayDialog dialog = open(detail("3", "智能手机"), "3", 0);
        String shown = shownText(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("添加收货地址") && shown.contains("-￥1") && shown.contains("￥4998.00"));

        tap(dialog.findViewById(R.id.tv_pay_submit));
        assertEquals("请填写收货地址！", lastToast().trim());
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.tv_add_address));
        assertEquals(AddressListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Going to add an address dismisses the dialog, unlike the refused submit above, which
        // left it open.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneChannelIsCheckedAtATimeAndAlipayAnswersUnpaid() throws Exception {
        logIn("13800000001");
        int detail = detail("2", "无线降噪耳机");
        // A code of 1 starts with WeChat checked, as the next assertion shows.
        PayDialog dialog = open(detail, "2", 1);
        CheckBox wechat = dialog.findViewById(R.id.cb_wechat), alipay = dialog.findViewById(R.id.cb_alipay);
        assertTrue(wechat.isChecked() && !alipay.isChecked());

        tap(dialog.findViewById(R.id.ll_alipay));
        assertTrue(alipay.isChecked() && !wechat.isChecked());
        tap(dialog.findViewById(R.id.tv_pay_submit));
        waitFor("Alipay's answer", () -> "支付失败！".equals(String.valueOf(lastToast()).trim()));
        assertTrue(dialog.isShowing());

        tap(dialog.findViewById(R.id.ll_wechat_pay));
        assertTrue(wechat.isChecked() && !alipay.isChecked());
        tap(dialog.findViewById(R.id.tv_pay_submit));
        // The inner dialog closing marks the WeChat request as done, while the pay dialog itself
        // stays open to await WeChat's result.
        waitFor("the WeChat order", () -> !dialog.dialog.isShowing());
        assertTrue(dialog.isShowing());
        assertEquals(detail, detail("2", "无线降噪耳机"));

        boolean[] refreshed = new boolean[1];
        dialog.setRefreshData(() -> refreshed[0] = true);
        // -2 is the WeChat SDK's user-cancel code: the result screen finishes, but the pay dialog
        // stays open and the callback is not run.
        assertTrue(weChatPayAnswer(-2).isFinishing());
        assertTrue(dialog.isShowing());
        // 0 is the success code, which runs the refresh callback and dismisses the dialog.
        weChatPayAnswer(0);
        assertTrue(refreshed[0]);
        assertFalse(dialog.isShowing());
    }

    private PayDialog open(int detail, String status, int code) throws Exception {
        // The data field of this reply is parsed into the GoPayBean the dialog is built from.
        JSONObject reply = api("order/goPay", "token", token(), "detail_id", String.valueOf(detail), "status", status);
        PayDialog dialog = new PayDialog(host, ParseUtils.parseJsonObject(reply.getString("data"), GoPayBean.class), code);
        dialog.show();
        return dialog;
    }
}
