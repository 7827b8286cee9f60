/*
 * Runs a bottom-sheet checkout for one GoPayBean. initDatas fills in the price, the deduction or
 * savings line and the shipping address according to code. onClick tracks the WeChat or Alipay
 * choice and sends HttpHelper.api_order_pay, and success turns the reply's "data" into either a
 * WeChat PayReq or an Alipay payV2 call on a worker thread. A completed payment comes back either
 * as an Alipay result through mHandler on the main thread or as a PayStatusEvent through EventBus;
 * each success path dismisses the dialog and calls the RefreshData set by setRefreshData. EventBus
 * registration lasts from initViews until dismiss.
 */
package com.obmelix.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.AddressListActivity;
import com.obmelix.app.base.BaseDialog;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.bean.PayBean;
import com.obmelix.app.bean.event.PayStatusEvent;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.CommonFunction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDialog extends BaseDialog {

    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tipTextView)
    TextView tipTextView;
    @Bind(R.id.tv_shopping_coin)
    TextView tv_shopping_coin;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;
    @Bind(R.id.tv_add_address)
    TextView tv_add_address;
    @Bind(R.id.ll_address)
    LinearLayout ll_address;
    @Bind(R.id.tv_receive_user_name)
    TextView tv_receive_user_name;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_receive_address)
    TextView tv_receive_address;
    @Bind(R.id.et_remark)
    EditText et_remark;
    @Bind(R.id.cb_wechat)
    CheckBox cb_wechat;
    @Bind(R.id.cb_alipay)
    CheckBox cb_alipay;
    @Bind(R.id.tv_pay_price)
    TextView tv_pay_price;

    private Activity context;
    //微信
    private IWXAPI msgApi;
    private RefreshData refreshData;
    private GoPayBean goPayBean;
    /**
     * Computed only when code is 0, as market price minus shopping money: for example "199.00"
     * minus "20.00" gives 179.0, which is shown through CommonFunction.doubleToString.
     */
    private double payMoney;
    /**
     * 1 means WeChat and 2 means Alipay. It starts at 1 to match the WeChat box checked in
     * initViews. success branches on this field while submit reads the checkboxes, and onClick
     * updates both together so they agree.
     */
    private int pay_type = 1;
    /**
     * 0 selects the shopping-coin deduction layout and 1 selects the savings-percent layout; any
     * other value leaves the tip and price lines at their layout defaults.
     */
    private int code;

    /**
     * The context must be an Activity, because the cast throws otherwise and startActivity and
     * PayTask both use it.
     */
    public PayDialog(Context context, GoPayBean goPayBean, int code) {
        super(context, R.style.MyDialog);
        this.context = (Activity) context;
        this.goPayBean = goPayBean;
        this.code = code;
    }

    @Override
    protected int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void dismiss() {
        // This unregister pairs with the register in initViews, so the dialog stops receiving
        // PayStatusEvent once it is closed.
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    @Override
    protected void initViews() {
        // EventBus registration needs at least one @Subscribe method, and onPostEventBus provides
        // it.
        EventBus.getDefault().register(this);
        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        //中划线
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The initial selection must match the default pay_type of 1.
        cb_wechat.setChecked(true);
        cb_alipay.setChecked(false);
    }

    @Override
    protected void initDatas() {
        // The API is created and registered here, before success can ever call msgApi.sendReq.
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        if (code == 0) {
            tipTextView.setText("购物币抵扣：");
        } else if (code == 1) {
            tipTextView.setText("节省：");
        }
        // When goPayBean is null, every view keeps its layout defaults.
        if (goPayBean != null) {
            GlideImgLoader.showShort(context, iv_goods_image, goPayBean.getInfo().getLogo());
            tv_goods_price.setText("￥" + goPayBean.getInfo().getMarket_price());

            if (code == 0) {
                // Both prices arrive as strings, so non-numeric text makes Double.valueOf throw
                // NumberFormatException.
                payMoney = Double.valueOf(goPayBean.getInfo().getMarket_price()) -
                        Double.valueOf(goPayBean.getInfo().getShopping_money());
                tv_shopping_coin.setText("-￥" + goPayBean.getInfo().getShopping_money());
                tv_order_price.setText("￥" + CommonFunction.doubleToString(payMoney));
                tv_pay_price.setText("￥" + CommonFunction.doubleToString(payMoney));
            } else if (code == 1) {
                // For code 1, save is shown as a percentage and monet_price is shown as text, so
                // payMoney stays 0.
                tv_shopping_coin.setText(goPayBean.getInfo().getSave() + "%");
                tv_order_price.setText("￥" + goPayBean.getInfo().getMonet_price());
                tv_pay_price.setText("￥" + goPayBean.getInfo().getMonet_price());
            }

            // With no address, the add-address prompt replaces the address block, and submit later
            // refuses to send.
            if (goPayBean.getAddress() == null) {
                tv_add_address.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
            } else {
                tv_add_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.VISIBLE);

                tv_receive_user_name.setText("收货人：" + goPayBean.getAddress().getRecipients());
                tv_phone.setText("联系电话：" + goPayBean.getAddress().getPhone());
                tv_receive_address.setText("收货地址：" + goPayBean.getAddress().getAddr());
            }
        }
    }

    @OnClick({R.id.ll_add_address, R.id.ll_wechat_pay, R.id.ll_alipay, R.id.fl_close_dialog, R.id.tv_add_address, R.id.tv_pay_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                pay_type = 1;
                cb_wechat.setChecked(true);
                cb_alipay.setChecked(false);
                break;
            case R.id.ll_alipay:
                pay_type = 2;
                cb_wechat.setChecked(false);
                cb_alipay.setChecked(true);
                break;
            case R.id.fl_close_dialog:
                dismiss();
                break;
            // Both address entry points open AddressListActivity and close this dialog; the
            // address is not reloaded here.
            case R.id.ll_add_address:
            case R.id.tv_add_address:
                context.startActivity(new Intent(context, AddressListActivity.class));
                dismiss();
                break;
            case R.id.tv_pay_submit:
                // The guard returns before showDialog, so a missing address never leaves a
                // progress dialog on screen.
                if (goPayBean.getAddress() == null) {
                    ToastUtils.showShort("请填写收货地址！");
                    return;
                }
                // This progress dialog is hidden by dismissDialog in both success and fail.
                showDialog("请稍后...");
                // The payment type sent to the server follows the checked box: 1 for WeChat, 2 for
                // Alipay.
                if (cb_wechat.isChecked()) {
                    HttpHelper.api_order_pay(goPayBean.getInfo().getDetail_id(), 1,
                            et_remark.getText().toString().trim(), goPayBean.getAddress().getAddress_id(), this, this);
                } else if (cb_alipay.isChecked()) {
                    HttpHelper.api_order_pay(goPayBean.getInfo().getDetail_id(), 2,
                            et_remark.getText().toString().trim(), goPayBean.getAddress().getAddress_id(), this, this);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean isExistData) {
        // Progress is hidden before the switch, so it closes for every reply type, including ones
        // the switch ignores.
        dismissDialog();
        switch (type) {
            case "order/pay":
                try {
                    // pay_type decides how "data" is read. The WeChat path expects a JSON object
                    // parsed into PayBean, while the Alipay path passes the string through
                    // unchanged as the order info.
                    if (pay_type == 1) {
                        PayBean payBean = ParseUtils.parseJsonObject(data.getString("data"), PayBean.class);

                        PayReq request = new PayReq();
                        request.appId = payBean.getAppid();
                        request.partnerId = payBean.getPartnerid();
                        request.prepayId = payBean.getPrepayid();
                        request.packageValue = payBean.getPackages();
                        request.nonceStr = payBean.getNoncestr();
                        request.timeStamp = payBean.getTimestamp();
                        request.sign = payBean.getSign();
                        // No result is read after sendReq. This dialog reacts to a finished WeChat
                        // payment only through onPostEventBus.
                        msgApi.sendReq(request);
                    } else {
                        final String orderInfo = data.getString("data");
                        // payV2 blocks until Alipay returns, so it runs on a new thread, and its
                        // result map is handed to mHandler so the toasts and dismiss happen on the
                        // main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(context);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LogUtils.e("支付宝 = " + result);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // The failure message becomes the toast text.
        dismissDialog();
        ToastUtils.showShort(msg);
    }

    /**
     * This is the message code that marks Alipay results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread constructing the dialog, so
     * handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功！");
                        refreshData.refreshData();
                        dismiss();
                    } else {
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * POSTING delivers on the poster's thread. Only code 0 is acted on, and here dismiss runs
     * before refreshData, the reverse of the Alipay path. Because dismiss unregisters, later
     * events are not received.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(PayStatusEvent payStatusEvent) {
        if (payStatusEvent.getCode() == 0) {
            dismiss();
            refreshData.refreshData();
        }
    }

    /**
     * This must be set before any payment can complete, since both success paths call refreshData
     * without a null check.
     */
    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * This is called once for each payment that this dialog sees succeed, through either mHandler
     * or onPostEventBus.
     */
    public interface RefreshData {
        void refreshData();
    }
}
