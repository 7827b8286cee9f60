/*
 * Receives the WeChat SDK's reply to a payment and hands it on to the rest of the app. Both a
 * fresh start and a relaunch pass their intent to handleIntent, which calls back onReq or onResp.
 * Only pay-type replies become a PayStatusEvent on the default EventBus. The screen closes after
 * every reply.
 */
package com.obmelix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obmelix.app.bean.event.PayStatusEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

//注意：微信支付回调必须放在包名.wxapi.WXPayEntryActivity中，支付结果以PayStatusEvent发给等待的页面
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // handleIntent parses the intent the WeChat app sent and calls onResp or onReq on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the old one, so later getIntent calls see this reply and not the
        // first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 is paid, -1 failed and -2 cancelled; PayDialog and Recharge100Activity act on 0.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayStatusEvent(resp.errCode));
        }
        // Finishing on every reply, pay or not, keeps this invisible screen from staying on the
        // stack.
        finish();
    }
}
