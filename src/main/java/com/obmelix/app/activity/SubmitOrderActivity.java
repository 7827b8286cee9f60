/*
 * Confirm-order screen that loads an order summary for the detail_id from the launching intent,
 * shows recipient, goods and prices, and then starts payment through WeChat or Alipay. initDatas
 * sends the order/goPay request, and its reply in success fills submitOrder, which the coin
 * checkbox listener and the submit button read afterwards. Submitting with the agreement ticked
 * sends order/pay with the current pay_type. That reply either hands a PayReq to the WeChat API or
 * runs the Alipay task on a worker thread whose result comes back through mHandler.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.obmelix.app.bean.SubmitOrder;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单界面
 */

public class SubmitOrderActivity extends BaseActivity {

  @Bind(R.id.tv_title_txt)
  TextView tv_title_txt;
  @Bind(R.id.tv_name)
  TextView tv_name;
  @Bind(R.id.tv_phone)
  TextView tv_phone;
  @Bind(R.id.tv_address)
  TextView tv_address;
  @Bind(R.id.iv_goods_image)
  ImageView iv_goods_image;
  @Bind(R.id.tv_goods_price)
  TextView tv_goods_price;
  @Bind(R.id.tv_shopping_coin)
  TextView tv_shopping_coin;
  @Bind(R.id.cb_choose_shop_coin)
  CheckBox cb_choose_shop_coin;
  @Bind(R.id.tv_real_price)
  TextView tv_real_price;
  @Bind(R.id.tv_pay_price)
  TextView tv_pay_price;
  @Bind(R.id.cb_pay_alipay)
  CheckBox cb_pay_alipay;
  @Bind(R.id.cb_pay_wechat)
  CheckBox cb_pay_wechat;
  @Bind(R.id.cb_agreement)
  CheckBox cb_agreement;

  /**
   * Read from the intent in initDatas and sent with both the summary request and the pay request.
   */
  private int detail_id = 0;
  /**
   * Starts at 2 to match the Alipay box checked in initDatas; onClick keeps this value and the two
   * checkboxes in step.
   */
  private int pay_type = 2;//支付方式  1-微信支付  2-支付宝支付

  /**
   * Null until the order/goPay reply is parsed; the coin listener checks for that, and submit
   * reads its address id.
   */
  SubmitOrder submitOrder;

  /**
   * Message code the Alipay worker thread uses so mHandler knows msg.obj holds the result map.
   */
  private static final int SDK_PAY_FLAG = 1;

  /**
   * Created while the activity is being constructed on the main thread, so handleMessage runs
   * there. It can touch views and call finish even though the message is sent from the payment
   * thread.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          // msg.obj is the map returned by payV2, and PayResult reads the status from it. Only an
          // exact string match on the status closes the screen; any other status shows the failure
          // toast and leaves the order open for another try.
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功！");
            finish();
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
  private IWXAPI msgApi;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_submit_order;
  }

  @Override
  protected void initViews() {
    tv_title_txt.setText("确认订单");
  }

  @Override
  protected void initDatas() {
    // Reads detail_id from the launching intent's extras; getInt yields 0 when the bundle has no
    // such key.
    detail_id = getIntent().getExtras().getInt("detail_id");
    // Alipay is checked up front so the screen agrees with the pay_type default of 2.
    cb_pay_alipay.setChecked(true);

    //初始化微信api
    msgApi = WXAPIFactory.createWXAPI(this, null);
    // 将appID注册到微信
    msgApi.registerApp("YOUR_WECHAT_APP_ID");

    // The dialog stays up until success or fail calls dismiss.
    showDialog("请稍后...");
    HttpHelper.api_order_gopay(detail_id,2,this, this);

    // Recomputes both totals whenever coins are toggled. Checked subtracts shopping_money from
    // goods_price, so a price of 100 with 20 in coins shows 80; unchecked shows the plain price.
    // Toggles made before the summary arrives are ignored here and picked up later by the
    // isChecked test in success.
    cb_choose_shop_coin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if(submitOrder != null){
          if(isChecked){
            tv_real_price.setText("￥" + (submitOrder.getInfo().getGoods_price() - submitOrder.getInfo().getShopping_money()));
            tv_pay_price.setText("￥" + (submitOrder.getInfo().getGoods_price() - submitOrder.getInfo().getShopping_money()));
          }else{
            tv_real_price.setText("￥" + (submitOrder.getInfo().getGoods_price()));
            tv_pay_price.setText("￥" + (submitOrder.getInfo().getGoods_price()));
          }
        }
      }
    });
  }

  /**
   * 监听事件
   * @param view
   */
  @OnClick({R.id.rl_back,R.id.ll_receive_info,R.id.cb_pay_alipay,R.id.cb_pay_wechat,
      R.id.ll_alipay,R.id.ll_wechat_pay,R.id.tv_submit_pay,R.id.tv_user_protocol})
  public void onClick(View view) {
    // Each click view attached by the view binder lands here and is told apart by id; an id not
    // listed falls through doing nothing.
    switch (view.getId()) {
      case R.id.rl_back://返回按钮
        finish();
        break;
      case R.id.ll_receive_info://编辑收货地址
        startActivity(new Intent(this,ReceivingAddressActivity.class));
        break;
      // The row and its checkbox share a branch. Both boxes are set explicitly, so the pair
      // behaves like a radio group: a tap that toggles an already checked box off is turned back
      // on here.
      case R.id.ll_alipay://支付宝支付 1-微信支付  2-支付宝支付
      case R.id.cb_pay_alipay://支付宝支付 1-微信支付  2-支付宝支付
        pay_type = 2;
        cb_pay_alipay.setChecked(true);
        cb_pay_wechat.setChecked(false);
        break;
      case R.id.ll_wechat_pay://微信支付 1-微信支付  2-支付宝支付
      case R.id.cb_pay_wechat://微信支付 1-微信支付  2-支付宝支付
        pay_type = 1;
        cb_pay_alipay.setChecked(false);
        cb_pay_wechat.setChecked(true);
        break;
      case R.id.tv_submit_pay://提交支付
        if(!cb_agreement.isChecked()){//是否勾选了用户协议
          ToastUtils.showShort("请同意用户协议！");
        }else{
          showDialog("请稍后...");
          // Sends the order, the chosen pay type, an empty string and the address id from the
          // loaded summary; the reply arrives in success under order/pay.
          HttpHelper.api_order_pay(detail_id, pay_type, "", submitOrder.getAddress().getAddress_id(), this, this);
        }
        break;
      case R.id.tv_user_protocol://服务协议
        startActivity(new Intent(this,WebActivity.class)
                .putExtra("title", WebTitle.SERVICE_AGREEMENT.getName()));
        break;
    }
  }

  /**
   * 成功时候监听
   *
   * @param jsonObj
   * @param actionKey
   * @param isExistData
   */
  @Override
  protected void success(JSONObject jsonObj, String actionKey, boolean isExistData) {
    // Dismissed first for every action, so the wait dialog never outlives a reply.
    dismiss();
    switch (actionKey) {
      case "order/goPay"://确认订单获取信息
        try {
          // data is parsed into submitOrder before any view is filled, making it available to the
          // coin listener and to submit.
          submitOrder = ParseUtils.parseJsonObject(jsonObj.getString("data"), SubmitOrder.class);
          tv_name.setText("收件人：" + submitOrder.getAddress().getRecipients());
          tv_phone.setText(submitOrder.getAddress().getPhone());
          tv_address.setText("收货地址：" + submitOrder.getAddress().getAddr());
          GlideImgLoader.showShort(this,iv_goods_image,submitOrder.getInfo().getLogo());

          tv_goods_price.setText("￥" + submitOrder.getInfo().getGoods_price());
          tv_shopping_coin.setText("-￥" + submitOrder.getInfo().getShopping_money());

          if(cb_choose_shop_coin.isChecked()){
            tv_real_price.setText("￥" + (submitOrder.getInfo().getGoods_price() - submitOrder.getInfo().getShopping_money()));
            tv_pay_price.setText("￥" + (submitOrder.getInfo().getGoods_price() - submitOrder.getInfo().getShopping_money()));
          }else{
            tv_real_price.setText("￥" + (submitOrder.getInfo().getGoods_price()));
            tv_pay_price.setText("￥" + (submitOrder.getInfo().getGoods_price()));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case "order/pay"://提交订单支付
        try {
          // pay_type is read when the reply arrives, so it is the option chosen at submit unless
          // the user switched options while the request was in flight.
          if(pay_type == 1){
            PayBean payBean = ParseUtils.parseJsonObject(jsonObj.getString("data"), PayBean.class);
            PayReq request = new PayReq();

            // Every PayReq field is copied from the server's data object, including timestamp and
            // signature.
            request.appId = payBean.getAppid();
            request.partnerId = payBean.getPartnerid();
            request.prepayId= payBean.getPrepayid();
            request.packageValue = payBean.getPackages();
            request.nonceStr= payBean.getNoncestr();
            String time = String.valueOf(TimeUtils.date2Millis(new Date()));
            LogUtils.e("time = " + time);
            request.timeStamp= payBean.getTimestamp();
            request.sign= payBean.getSign();

            LogUtils.e("request -------------------- " + request.toString());
            // sendReq hands off to the WeChat app; no result comes back through mHandler on this
            // path.
            msgApi.sendReq(request);//发送请求，同时调起微信

          }else{
            // 得到自己服务器的支付宝信息,无须自己拼
            final String orderInfo = jsonObj.getString("data");

            // payV2 returns only when the Alipay flow ends, so it runs on a new thread and posts
            // the result map to mHandler instead of touching views here.
            Runnable payRunnable = new Runnable() {
              @Override
              public void run() {
                PayTask alipay = new PayTask(SubmitOrderActivity.this);
                Map<String, String> map = alipay.payV2(orderInfo,true);
                LogUtils.e("支付宝 = " + map);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = map;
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
  protected void fail(String actionKey, String msg, JSONObject response) {
    // Shared by both requests, so a failure of either only closes the dialog and toasts msg; the
    // screen stays as it was.
    dismiss();
    // msg is shown as the error text.
    ToastUtils.showShort(msg);
  }
}
