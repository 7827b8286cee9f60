/*
 * Shows a list of recharge amounts and pays the chosen amount through WeChat or Alipay. The
 * adapter reports the picked amount through its GetValue callback into money. onClick keeps
 * pay_type and the two checkboxes in step as a radio pair, and on submit sends money and pay_type
 * to the server through HttpHelper. When the "pay/ceateOrder" reply reaches success, pay_type
 * picks the channel. A value of 1 builds a WeChat PayReq from the parsed PayBean. Any other value
 * runs the Alipay PayTask on a new thread and posts its result map to mHandler, which shows the
 * result toast.
 */
package com.obmelix.app.fragment.recharge_center;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.ItemModel;
import com.obmelix.app.adapter.RechargeCenterAdapter2;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.PayBean;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值中心
 */
public class RechargeCenterFragment extends BaseFragment {

    //选择支付方式  1：微信支付  2：支付宝支付
    private int pay_type = 1;

    /**
     * The view binder fills these four fields, and its unbind sets them back to null.
     */
    @Bind(R.id.rec_recharge)
    RecyclerView rec_recharge;
    @Bind(R.id.cb_pay_alipay)
    CheckBox cb_pay_alipay;
    @Bind(R.id.cb_pay_wechat)
    CheckBox cb_pay_wechat;
    @Bind(R.id.cb_recharge_center)
    CheckBox cb_recharge_center;

    //适配器
    private RechargeCenterAdapter2 adapter;
    /**
     * The amount as the string the adapter reports. It is null until the first pick, and submit
     * stops with a toast while it is null or empty.
     */
    private String money;
    /**
     * Created and registered in initData. success uses it to send the PayReq, so initData must run
     * before a WeChat order reply arrives.
     */
    private IWXAPI msgApi;

    /**
     * The what code that links the Alipay worker's message to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler uses the looper of the thread that builds the fragment. The Alipay
     * worker posts here, so the toast runs on that thread and not on the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast holds because only the Alipay runnable sends
                    // SDK_PAY_FLAG, and its obj is the map that payV2 returns.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResult();
                    // Only a status exactly equal to "9000" shows the success toast.
                    // TextUtils.equals accepts a null status, so a missing status falls through to
                    // the failure toast.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                        ToastUtils.showShort("支付成功！");
                    } else {
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
                }
            }
        }
    };
    @Override
    protected int getResource() {
        return R.layout.fragment_recharge_center;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager lays out the amount rows in a single column.
        rec_recharge.setLayoutManager(layoutManager);
        //嵌套滑动
        rec_recharge.setNestedScrollingEnabled(false);
        cb_recharge_center.setChecked(true);
    }

    @Override
    protected void initData() {
        // The API object is created with a null app id and then registered with the id in the next
        // call.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // WeChat starts as the selected box, which matches the starting pay_type of 1.
        cb_pay_alipay.setChecked(false);
        cb_pay_wechat.setChecked(true);

        // The adapter is assigned inside the call so that the following lines can use it. getData
        // returns an empty list, so the list starts with no items.
        rec_recharge.setAdapter(adapter = new RechargeCenterAdapter2());
        adapter.replaceAll(getData());
        DecimalFormat decimalFormat=new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // Each value the adapter reports replaces money. An empty value sends submit back to the
        // "choose an amount" toast.
        adapter.setGetValue(new RechargeCenterAdapter2.GetValue() {
            @Override
            public void value(String s) {
                money = s;
                if (!StringUtils.isEmpty(money)){

                }
            }
        });
    }

    @OnClick({R.id.cb_pay_alipay, R.id.cb_pay_wechat, R.id.ll_alipay, R.id.ll_wechat_pay, R.id.tv_submit_recharge})
    public void onClick(View view) {
        // Each checkbox shares a case with its row, so tapping either one selects the same
        // channel. Each branch sets both boxes, so after a tap exactly one box is checked and
        // pay_type matches it.
        switch (view.getId()) {
            case R.id.cb_pay_alipay://支付宝
            case R.id.ll_alipay:
                pay_type = 2;
                cb_pay_alipay.setChecked(true);
                cb_pay_wechat.setChecked(false);
                break;
            case R.id.cb_pay_wechat://微信支付
            case R.id.ll_wechat_pay:
                pay_type = 1;
                cb_pay_alipay.setChecked(false);
                cb_pay_wechat.setChecked(true);
                break;
                //立即充值
            case R.id.tv_submit_recharge:
                // Without a chosen amount, only the toast is shown: no dialog and no request.
                if (StringUtils.isEmpty(money)){
                    ToastUtils.showShort("请选择充值金额！");
                    return;
                }else {
                    showDialog("请稍后...");
                    // The checked box picks the branch, and each branch sends money with the
                    // current pay_type, which is 1 for WeChat and 2 for Alipay because onClick
                    // keeps them in step.
                    if (cb_pay_wechat.isChecked()){

                        HttpHelper.api_wechat_pay(money,pay_type,2,this,this);
                    }else if (cb_pay_alipay.isChecked()){
                        HttpHelper.api_wechat_pay(money,pay_type,2,this,this);
                    }
                }
                break;
        }
    }
    @Override
    protected void success(final JSONObject data, String type,boolean status) {
        // The wait dialog opened on submit is closed before the type switch, so it closes for
        // replies of any type.
        dismiss();
        switch (type){
            case "pay/ceateOrder":
                try {
                    // pay_type is read when the reply arrives, not when the request was sent, so
                    // the selection at that moment decides which SDK gets the order data.
                    if (1==pay_type){
                        //微信支付
                        PayBean payBean = ParseUtils.parseJsonObject(data.getString("data"), PayBean.class);
                        // The PayReq fields are copied one to one from the server's PayBean, with
                        // getPackages feeding packageValue.
                        PayReq request = new PayReq();
                        request.appId = payBean.getAppid();
                        request.partnerId = payBean.getPartnerid();
                        request.prepayId = payBean.getPrepayid();
                        request.packageValue = payBean.getPackages();
                        request.nonceStr = payBean.getNoncestr();

                        String time = String.valueOf(TimeUtils.date2Millis(new Date()));
                        LogUtils.e("time = " + time);
                        // The timestamp sent to WeChat is the server's value from PayBean, not the
                        // local time logged above.
                        request.timeStamp = payBean.getTimestamp();//时间戳

                        request.sign = payBean.getSign();
                        LogUtils.e("request -------------------- " + request.toString());
                        // msgApi is the instance registered in initData.
                        msgApi.sendReq(request);
                    }else {
                        //支付宝支付
                        final String orderInfo = data.getString("data");   // 订单信息
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                // The second argument asks the SDK to show its own loading
                                // indicator while it works.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LogUtils.e("支付宝 = " + result);
                                // The result map goes in msg.obj under SDK_PAY_FLAG, so
                                // handleMessage can cast it back.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } catch (JSONException e) {
                    // If the data field is missing, the code only prints the stack trace here. The
                    // dialog is already closed and no toast is shown.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg,JSONObject data) {
        dismiss();
        // After closing the wait dialog, the server's message is shown as it is.
        ToastUtils.showShort(msg);
    }
    /**
     * 添加数据
     */
    public ArrayList<ItemModel> getData() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }
}
