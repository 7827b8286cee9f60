/*
 * Runs a recharge screen with two tabs, an honor (member level) panel and a recharge panel.
 * initDatas fills the amount list, picks the opening tab from the intent's "code" extra and
 * requests the user's honor data. onClick handles tab switches, payment channel choice and
 * submission. A submitted order comes back through success(), which either sends a WeChat PayReq
 * or runs the Alipay PayTask on a worker thread and posts its result to mHandler on the main
 * thread. The fields money and pay_type, set by the adapter callback and the click handlers, carry
 * the user's choices from onClick to success().
 */
package com.obmelix.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.ItemModel;
import com.obmelix.app.adapter.RechargeCenterAdapter2;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.PayBean;
import com.obmelix.app.bean.RechargeCenter;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeCenterActivity extends BaseActivity {

    /**
     * These two values are switch case labels in changeColor and are compared against the intent's
     * "code" extra, so they must stay distinct compile-time constants.
     */
    private static final int HONOR = 0;
    private static final int RECHARGE = 1;

    @Bind(R.id.tv_rongyu)
    TextView tv_rongyu;
    @Bind(R.id.view_rongyu)
    View view_rongyu;
    @Bind(R.id.tv_recharge)
    TextView tv_recharge;
    @Bind(R.id.view_recharge)
    View view_recharge;
    @Bind(R.id.fl_recharge_center)
    FrameLayout fl_recharge_center;
    @Bind(R.id.fl_honor)
    FrameLayout fl_honor;

    @Bind(R.id.rec_recharge)
    RecyclerView rec_recharge;
    @Bind(R.id.cb_pay_alipay)
    CheckBox cb_pay_alipay;
    @Bind(R.id.cb_pay_wechat)
    CheckBox cb_pay_wechat;
    @Bind(R.id.cb_recharge_center)
    CheckBox cb_recharge_center;

    @Bind(R.id.tv_take_money)
    TextView tv_take_money;
    @Bind(R.id.tv_recharge_total)
    TextView tv_recharge_total;
    @Bind(R.id.tv_now_level)
    TextView tv_now_level;
    @Bind(R.id.tv_next_level)
    TextView tv_next_level;

    @Bind(R.id.ll_zhizun)
    LinearLayout ll_zhizun;
    @Bind(R.id.rl_honor)
    RelativeLayout rl_honor;
    @Bind(R.id.ll_honor)
    LinearLayout ll_honor;
    @Bind(R.id.iv_honor)
    ImageView iv_honor;
    @Bind(R.id.tv_honor1)
    TextView tv_honor1;
    @Bind(R.id.tv_honor2)
    TextView tv_honor2;
    @Bind(R.id.tv_honor3)
    TextView tv_honor3;
    @Bind(R.id.rcpb_progress)
    RoundCornerProgressBar rcpb_progress;
    @Bind(R.id.tv_honor_exp)
    TextView tv_honor_exp;
    @Bind(R.id.iv_honor_image)
    ImageView iv_honor_image;

    @Bind(R.id.iv_honor_yy)
    ImageView iv_honor_yy;
    @Bind(R.id.tv_now_honor1)
    TextView tv_now_honor1;
    @Bind(R.id.tv_now_honor2)
    TextView tv_now_honor2;
    @Bind(R.id.tv_paibi)
    TextView tv_paibi;

    /**
     * The adapter is created in initDatas; its GetValue callback is the only code that writes
     * money.
     */
    private RechargeCenterAdapter2 adapter;
    /**
     * Holds the chosen amount as text and stays null until the user picks one; the submit case
     * rejects null or empty before any request is made.
     */
    private String money;
    // 1 微信   2 支付宝
    private int pay_type = 1;

    // 微信
    private IWXAPI msgApi;

    /**
     * BaseActivity inflates this layout, and every id bound above must exist in it.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar id marks the title bar so the immersion bar can pad it below the status bar,
        // and keyboardEnable lets the layout adjust when the soft keyboard opens.
        mImmersionBar.titleBar(R.id.recharge_toolbar).statusBarColor(R.color.transparent_50).
                keyboardEnable(true).
                init();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_recharge.setLayoutManager(manager);
        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        rec_recharge.setNestedScrollingEnabled(false);
        cb_recharge_center.setChecked(true);

        // Highlights the recharge tab as the default before initDatas reads the intent and may
        // switch to honor.
        changeColor(RECHARGE);

    }

    @Override
    protected void initDatas() {
        // msgApi must be created and registered here, because the WeChat branch of success() calls
        // sendReq on it.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // The checked box matches the default pay_type of 1, so the checkboxes and pay_type agree
        // before the user touches either.
        cb_pay_alipay.setChecked(false);
        cb_pay_wechat.setChecked(true);
        cb_recharge_center.setChecked(true);

        rec_recharge.setAdapter(adapter = new RechargeCenterAdapter2());

        // replaceAll loads the six fixed entries from getData into the list.
        adapter.replaceAll(getData());

        adapter.setGetValue(new RechargeCenterAdapter2.GetValue() {
            @Override
            public void value(String amount) {
                //充值金额
                money = amount;
            }
        });

        //返回状态_code 0 荣誉   1 充值
        int code = getIntent().getExtras().getInt("code");

        // HONOR and RECHARGE are 0 and 1, so they match the "code" values described above: 0 honor, 1
        // recharge.
        if (code == HONOR) {
            // Reached when code is 0, and also when the extras hold no "code" key, because
            // Bundle.getInt returns 0 for a missing key; a code other than 0 or 1 keeps whichever
            // panel the layout shows and the recharge highlight from initViews.
            fl_recharge_center.setVisibility(View.GONE);
            fl_honor.setVisibility(View.VISIBLE);

            changeColor(HONOR);

        } else if (code == RECHARGE) {
            fl_recharge_center.setVisibility(View.VISIBLE);
            fl_honor.setVisibility(View.GONE);

            changeColor(RECHARGE);
        }

        //充值中心
        showDialog("请稍后...");
        // success() handles the matching "Personal/honor" response to fill the totals and level
        // views, and both success and fail call dismiss() to close the dialog shown above.
        HttpHelper.api_personal_honor(this, this);
    }

    @OnClick({R.id.ll_wechat_pay, R.id.cb_pay_wechat,
            R.id.ll_alipay, R.id.cb_pay_alipay,
            R.id.tv_service_agreement,
            R.id.tv_submit_recharge,
            R.id.rl_back_recharge,
            R.id.ll_rongyu,
            R.id.ll_recharge
    })
    public void onClick(View v) {
        // Each case is keyed on the clicked view's id; an id listed in @OnClick but missing here
        // does nothing.
        switch (v.getId()) {

            case R.id.ll_wechat_pay:
            case R.id.cb_pay_wechat:
                // Tapping either the row or its checkbox sets both boxes explicitly, so exactly
                // one channel stays checked even when the tapped checkbox toggled itself off.
                pay_type = 1;
                cb_pay_alipay.setChecked(false);
                cb_pay_wechat.setChecked(true);
                break;
            case R.id.ll_alipay:
            case R.id.cb_pay_alipay: //支付宝
                pay_type = 2;
                cb_pay_alipay.setChecked(true);
                cb_pay_wechat.setChecked(false);
                break;
            case R.id.tv_service_agreement: //用户充值协议
                // WebActivity receives the page title and address as "title" and "url" extras.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.SERVICE_AGREEMENT.getName())
                        .putExtra("url", "http://app.example/article/index/agreement.html"));
                break;
            case R.id.tv_submit_recharge: //提交充值
                // The amount check comes before the agreement check, and both return before
                // showDialog, so a rejected submit never leaves a loading dialog open.
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.showShort("请选择充值金额！");
                    return;
                }
                if (!(cb_recharge_center.isChecked())) {
                    ToastUtils.showShort("请同意用户充值协议！");
                    return;
                }

                //显示dialog
                showDialog("请稍后...");

                // pay_type, kept in step with the checked box by the cases above, is what
                // success() later reads to choose between the WeChat and Alipay paths.
                if (cb_pay_wechat.isChecked()) {
                    //微信
                    HttpHelper.api_wechat_pay(money, pay_type, 2, this, this);
                } else if (cb_pay_alipay.isChecked()) {
                    //支付宝
                    HttpHelper.api_wechat_pay(money, pay_type, 2, this, this);
                }
                break;
            case R.id.rl_back_recharge:
                finish();
                break;
            // The tab clicks repeat initDatas' panel logic: highlight the tab, show its panel,
            // hide the other.
            case R.id.ll_rongyu:
                changeColor(HONOR);
                fl_honor.setVisibility(View.VISIBLE);
                fl_recharge_center.setVisibility(View.GONE);
                break;
            case R.id.ll_recharge:
                changeColor(RECHARGE);
                fl_honor.setVisibility(View.GONE);
                fl_recharge_center.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void success(JSONObject response, String method, boolean result) {
        // The dialog is dismissed first for every response, including ones whose method matches no
        // case.
        dismiss();
        switch (method) {
            case "pay/ceateOrder":
                try {
                    // The branch follows pay_type as it is when the response arrives, so switching
                    // channels while the order request is in flight sends the response down the
                    // other path.
                    if (pay_type == 1) {
                        //微信
                        PayBean payBean = ParseUtils.parseJsonObject(
                                response.getString("data"), PayBean.class);

                        // Every PayReq field except the local time comes from the server's
                        // PayBean; the time computed below is only logged, and timeStamp is taken
                        // from the response.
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
                        // sendReq only hands the request to the WeChat app, and this class shows
                        // no result for this channel.
                        msgApi.sendReq(request);

                    } else {
                        // For Alipay the "data" string is the complete order info passed unchanged
                        // to payV2.
                        final String orderInfo = response.getString("data");   // 订单信息

                        // payV2 blocks until the payment flow ends, so it runs on a new thread
                        // rather than the main thread.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(RechargeCenterActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                LogUtils.e("支付宝 = " + result);

                                // Toasts must be shown on the main thread, so the result map is
                                // posted to mHandler instead of being handled on the worker
                                // thread.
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
            case "Personal/honor":
                try {
                    // A JSONException here skips all updates below, leaving the previous texts and
                    // level visuals in place.
                    RechargeCenter rechargeCenter = ParseUtils.parseJsonObject(
                            response.getString("data"), RechargeCenter.class);

                    // String.valueOf turns the value into text; an int passed directly to setText
                    // would be read as a string resource id.
                    tv_take_money.setText(String.valueOf(rechargeCenter.getTake_money()));
                    tv_recharge_total.setText(rechargeCenter.getRecharge());

                    setLevel(rechargeCenter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String method, String errMsg, JSONObject response) {
        // Every failure closes the dialog and shows the message supplied with it, whatever the
        // method.
        dismiss();
        ToastUtils.showShort(errMsg);
    }

    private void initFragment(int type) {
    }

    /**
     * Both tabs are reset to grey first, then one is highlighted. Any type other than HONOR or RECHARGE
     * leaves both grey with no indicator.
     */
    private void changeColor(int type) {
        initFragment(type);

        // Both tabs are reset first, so the previous highlight never survives a switch.
        view_rongyu.setVisibility(View.INVISIBLE);
        view_recharge.setVisibility(View.INVISIBLE);
        tv_rongyu.setTextColor(ContextCompat.getColor(this, R.color.gray_cccccc));
        tv_recharge.setTextColor(ContextCompat.getColor(this, R.color.gray_cccccc));
        switch (type) {
            case HONOR: //荣誉
                view_rongyu.setVisibility(View.VISIBLE);
                tv_rongyu.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
            case RECHARGE: //充值中心
                view_recharge.setVisibility(View.VISIBLE);
                tv_recharge.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
        }
    }

    //可选择的充值金额
    public ArrayList<ItemModel> getData() {
        // Five entries carry a fixed amount string, and the sixth carries null with the "other"
        // image.
        ArrayList<ItemModel> contents = new ArrayList<>();
        contents.add(new ItemModel(1001, "20", R.mipmap.img_coin_20));
        contents.add(new ItemModel(1001, "50", R.mipmap.img_coin_50));
        contents.add(new ItemModel(1001, "100", R.mipmap.img_coin_100));
        contents.add(new ItemModel(1001, "200", R.mipmap.img_coin_200));
        contents.add(new ItemModel(1001, "500", R.mipmap.img_coin_500));
        contents.add(new ItemModel(1002, null, R.mipmap.img_coin_other));
        return contents;
    }

    /**
     * Levels 0 to 4 each set the level names and images, a progress maximum (50, 500, 2000, 3500
     * or 6000) and the text max − exp. For example, level 1 with score 120 shows progress 120 of
     * 500 and the number 380. The difference is not clamped, so a score above the maximum gives a
     * negative number in the text.
     */
    private void setLevel(RechargeCenter rechargeCenter) {
        int level = rechargeCenter.getLevel();
        //当前等级的经验值
        int exp = rechargeCenter.getScore();
        // A level outside 0 to 5 matches no case and leaves every honor view as the layout defined
        // it.
        switch (level) {
            case 0: //青铜
                rl_honor.setBackgroundResource(R.drawable.shape_16px_h_qingtong);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_qingtong_yy);
                ll_honor.setBackgroundResource(R.mipmap.bg_qingtong);
                iv_honor.setImageResource(R.mipmap.img_qingtong);
                tv_honor1.setText("青铜会员");
                tv_honor2.setText("青铜会员");
                tv_honor3.setText("小试身手");
                tv_now_level.setText("青铜会员");
                tv_next_level.setText("白银会员");
                rcpb_progress.setProgressBackgroundColor(Color.parseColor("#4D75AC")); //底色
                rcpb_progress.setMax(50);
                rcpb_progress.setProgress(exp);
                tv_honor_exp.setText("还差"+(50-exp)+"点经验值升级为白银会员");
                iv_honor_image.setImageResource(R.mipmap.icon_qingtong);
                tv_now_honor1.setText("(当前为青铜会员)");
                tv_now_honor2.setText("恭喜成为青铜会员");
                tv_paibi.setText("拍币x5");
                break;
            case 1: //白银
                rl_honor.setBackgroundResource(R.drawable.shape_16px_h_baiyin);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_baiyin_yy);
                ll_honor.setBackgroundResource(R.mipmap.bg_baiyin);
                iv_honor.setImageResource(R.mipmap.img_baiyin);
                tv_honor1.setText("白银会员");
                tv_honor2.setText("白银会员");
                tv_honor3.setText("璀璨新秀");
                tv_now_level.setText("白银会员");
                tv_next_level.setText("黄金会员");
                rcpb_progress.setProgressBackgroundColor(Color.parseColor("#546BC0")); //底色
                rcpb_progress.setMax(500);
                rcpb_progress.setProgress(exp);
                tv_honor_exp.setText("还差"+(500-exp)+"点经验值升级为黄金会员");
                iv_honor_image.setImageResource(R.mipmap.icon_baiyin);
                tv_now_honor1.setText("(当前为白银会员)");
                tv_now_honor2.setText("恭喜成为白银会员");
                tv_paibi.setText("拍币x8");
                break;
            case 2: //黄金
                rl_honor.setBackgroundResource(R.drawable.shape_16px_h_huangjin);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_huangjin_yy);
                ll_honor.setBackgroundResource(R.mipmap.bg_huangjin);
                iv_honor.setImageResource(R.mipmap.img_huangjin);
                tv_honor1.setText("黄金会员");
                tv_honor2.setText("黄金会员");
                tv_honor3.setText("竞拍达人");
                tv_now_level.setText("黄金会员");
                tv_next_level.setText("铂金会员");
                rcpb_progress.setProgressBackgroundColor(Color.parseColor("#8854B9")); //底色
                rcpb_progress.setMax(2000);
                rcpb_progress.setProgress(exp);
                tv_honor_exp.setText("还差"+(2000-exp)+"点经验值升级为铂金会员");
                iv_honor_image.setImageResource(R.mipmap.icon_huangjin);
                tv_now_honor1.setText("(当前为黄金会员)");
                tv_now_honor2.setText("恭喜成为黄金会员");
                tv_paibi.setText("拍币x50");
                break;
            case 3: //铂金
                rl_honor.setBackgroundResource(R.drawable.shape_16px_h_bojin);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_bojin_yy);
                ll_honor.setBackgroundResource(R.mipmap.bg_bojin);
                iv_honor.setImageResource(R.mipmap.img_bojin);
                tv_honor1.setText("铂金会员");
                tv_honor2.setText("铂金会员");
                tv_honor3.setText("抢拍大咖");
                tv_now_level.setText("铂金会员");
                tv_next_level.setText("钻石会员");
                rcpb_progress.setProgressBackgroundColor(Color.parseColor("#AF55BD")); //底色
                rcpb_progress.setMax(3500);
                rcpb_progress.setProgress(exp);
                tv_honor_exp.setText("还差"+(3500-exp)+"点经验值升级为钻石会员");
                iv_honor_image.setImageResource(R.mipmap.icon_bojin);
                tv_now_honor1.setText("(当前为铂金会员)");
                tv_now_honor2.setText("恭喜成为铂金会员");
                tv_paibi.setText("拍币x200");
                break;
            case 4: //钻石
                rl_honor.setBackgroundResource(R.drawable.shape_16px_h_zuanshi);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_zuanshi_yy);
                ll_honor.setBackgroundResource(R.mipmap.bg_zuanshi);
                iv_honor.setImageResource(R.mipmap.img_zuanshi);
                tv_honor1.setText("钻石会员");
                tv_honor2.setText("钻石会员");
                tv_honor3.setText("抢拍大咖");
                tv_now_level.setText("钻石会员");
                tv_next_level.setText("王者会员");
                rcpb_progress.setProgressBackgroundColor(Color.parseColor("#B64183")); //底色
                rcpb_progress.setMax(6000);
                rcpb_progress.setProgress(exp);
                tv_honor_exp.setText("还差"+(6000-exp)+"点经验值升级为王者会员");
                iv_honor_image.setImageResource(R.mipmap.icon_zuanshi);
                tv_now_honor1.setText("(当前为钻石会员)");
                tv_now_honor2.setText("恭喜成为钻石会员");
                tv_paibi.setText("拍币x350");
                break;
            case 5: //王者
                // The top level swaps rl_honor for ll_zhizun and never sets the progress bar or
                // exp text; the current and next level labels both get the same name.
                ll_zhizun.setVisibility(View.VISIBLE);
                rl_honor.setVisibility(View.GONE);
                iv_honor_yy.setBackgroundResource(R.mipmap.bg_zhizun_yy);
                tv_now_honor1.setText("(当前为王者会员)");
                tv_now_honor2.setText("恭喜成为王者会员");
                tv_now_level.setText("王者会员");
                tv_next_level.setText("王者会员");
                tv_paibi.setText("拍币x600");
                break;
        }
    }


    //==========================支付宝=========================================================

    private static final int SDK_PAY_FLAG = 1;

    // 支付宝
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is created without a Looper argument during activity construction, so it
        // uses the main thread's looper and handleMessage runs on the UI thread.
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // SDK_PAY_FLAG only has to match the what value set by the payment thread in
            // success().
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功！");
                    } else {
                        // TextUtils.equals returns false for a null status, so a missing status
                        // also shows the failure toast.
                        ToastUtils.showShort("支付失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
