/*
 * Runs a fixed first top-up payment of 100 through either WeChat Pay or Alipay. initDatas
 * registers the activity on EventBus, registers the WeChat API and preselects WeChat and the
 * agreement box. onClick keeps pay_type and the two checkboxes in step and, on submit, requests an
 * order through HttpHelper. A "pay/ceateOrder" response in success either sends a PayReq to WeChat
 * or runs Alipay's payV2 on a worker thread and posts its result to mHandler for a toast. A
 * PayStatusEvent with code 0 closes the screen, and onDestroy unregisters from EventBus.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.PayBean;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.bean.event.PayStatusEvent;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首充支付
 */

public class Recharge100Activity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.cb_pay_alipay)
    CheckBox cb_pay_alipay;
    @Bind(R.id.cb_pay_wechat)
    CheckBox cb_pay_wechat;
    @Bind(R.id.cb_recharge_center)
    CheckBox cb_recharge_center;

    /**
     * Set in initDatas and used by success to hand a WeChat payment request over; it must exist
     * before any order response arrives.
     */
    private IWXAPI msgApi;

    /**
     * Starts at 1 to match the WeChat box that initDatas checks. It goes to the server with the
     * order and is read again in success to choose the SDK branch.
     */
    private int pay_type = 1;//支付方式：1 微信，2 支付宝

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge100;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("首充支付");
        title_toolbar.setBackgroundColor(getResources().getColor(R.color.red_FF0054));
    }

    @Override
    protected void initDatas() {

        // Pairs with the unregister call in onDestroy; without this registration onPostEventBus
        // never receives a PayStatusEvent.
        EventBus.getDefault().register(this);

        // The API is created with a null app id, and registerApp then supplies the id.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // This starting state has to agree with pay_type = 1, or the checked box and the type sent
        // with the order would differ.
        cb_pay_alipay.setChecked(false);
        cb_pay_wechat.setChecked(true);
        cb_recharge_center.setChecked(true);//默认同意支付协议
    }

    @OnClick({R.id.ll_wechat_pay, R.id.cb_pay_wechat, R.id.cb_pay_alipay, R.id.ll_alipay,
            R.id.tv_service_agreement, R.id.tv_submit_recharge, R.id.rl_back})
    public void onClick(View view) {
        // A row and its checkbox share a case, so both act alike. Each branch sets both boxes
        // explicitly, keeping exactly one checked even though a CheckBox toggles itself on tap.
        // For example, a tap on the already-checked WeChat box first unchecks it, and this branch
        // checks it again.
        switch (view.getId()) {
            case R.id.ll_wechat_pay://微信支付
            case R.id.cb_pay_wechat: {
                pay_type = 1;
                cb_pay_alipay.setChecked(false);
                cb_pay_wechat.setChecked(true);
            }
            break;
            case R.id.ll_alipay://支付宝支付
            case R.id.cb_pay_alipay: {
                pay_type = 2;
                cb_pay_alipay.setChecked(true);
                cb_pay_wechat.setChecked(false);
            }
            break;
            case R.id.tv_service_agreement: {//服务协议
                startActivity(new Intent(Recharge100Activity.this, WebActivity.class).putExtra("title", WebTitle.SERVICE_AGREEMENT.getName())
                        .putExtra("url", "http://app.example/article/index/agreement.html"));
            }
            break;
            case R.id.tv_submit_recharge: {//提交充值
                // Nothing is requested unless the agreement box is checked. The amount is always
                // the string "100", and the chosen payment goes with the request as pay_type in
                // either branch.
                if (cb_recharge_center.isChecked()) {
                    showDialog("请稍后...");
                    if (cb_pay_wechat.isChecked()) {
                        HttpHelper.api_wechat_pay(String.valueOf(100), pay_type, 1, this, this);
                    } else if (cb_pay_alipay.isChecked()) {
                        HttpHelper.api_wechat_pay(String.valueOf(100), pay_type, 1, this, this);
                    }
                } else {
                    ToastUtils.showShort("请同意用户充值协议！");
                }
            }
            break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        switch (type) {
            // The label must match the type string of the order request exactly. The dialog is
            // dismissed first, so it closes whichever SDK path runs or if parsing throws.
            case "pay/ceateOrder": {
                dismiss();
                try {
                    if (pay_type == 1) {//微信支付
                        // WeChat path: the "data" field is parsed into a PayBean and its values
                        // are copied into the PayReq. Every field, including timeStamp and sign,
                        // comes from the server's order; the locally computed time is only logged.
                        PayBean payBean = ParseUtils.parseJsonObject(data.getString("data"), PayBean.class);

                        PayReq request = new PayReq();
                        request.appId = payBean.getAppid();
                        request.partnerId = payBean.getPartnerid();
                        request.prepayId = payBean.getPrepayid();
                        request.packageValue = payBean.getPackages();
                        request.nonceStr = payBean.getNoncestr();
                        String time = String.valueOf(TimeUtils.date2Millis(new Date()));
                        LogUtils.e("time = " + time);
                        request.timeStamp = payBean.getTimestamp();
                        request.sign = payBean.getSign();

                        LogUtils.e("request -------------------- " + request.toString());

                        // No result comes back to this method. The screen closes only when
                        // onPostEventBus later receives code 0.
                        msgApi.sendReq(request);

                    } else {//支付宝支付
                        // Alipay path: the "data" string is the order info, passed unchanged to
                        // payV2.
                        final String orderInfo = data.getString("data");

                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                //支付宝支付
                                PayTask alipay = new PayTask(Recharge100Activity.this);
                                // payV2 waits until the user finishes paying, so it runs on the
                                // separate thread started below rather than on the main thread.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LogUtils.e("支付宝 = " + result);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map is posted to mHandler so that the toast is shown
                                // on the main thread instead of this worker thread.
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中发起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } catch (JSONException e) {
                    // If the "data" key is missing, the error is only logged. The dialog is
                    // already gone and no payment starts.
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // Any failed request, whatever its type, closes the dialog and shows the message it
        // carries.
        dismiss();
        // The error msg itself is the toast text.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tags the messages the Alipay thread posts, so handleMessage can pick them out.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread, where
     * the toasts are shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only resultStatus decides the outcome. Any value other than the success
                    // code, including null, toasts failure. Unlike the WeChat path, success here
                    // does not close the screen.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功！");

                    } else {
                        ToastUtils.showShort("支付失败！");
                    }
                }
                break;
            }
        }
    };

    /**
     * POSTING runs this on the thread that posted the event. Code 0 finishes the activity; any
     * other code is ignored and leaves the user on this screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(PayStatusEvent payStatusEvent) {
        int code = payStatusEvent.getCode();
        if (code == 0) {//微信支付成功
            finish();
        }
    }
}
