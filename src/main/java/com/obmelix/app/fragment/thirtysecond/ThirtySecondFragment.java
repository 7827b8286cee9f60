/*
 * Runs one thirty-second auction screen: it reads a ThirtySecond from the fragment arguments,
 * fills in the goods details, and by order status shows the enroll layout, the enrollment
 * countdown dialog, or the live auction layout. A WsManager socket is opened in initData, and
 * getMessage dispatches its JSON messages by type: status sync, a new bid shown as danmu, or the
 * final result dialog. Enroll, cancel and bid requests go through HttpHelper, and success stores
 * the returned order info in thirtySecond and sends a matching message over the socket. The
 * auction countdown ctv_big_time reports each second to onInterval, which hands the last ten
 * seconds to a large animated number driven by countDownTimer. onDestroy stops the socket and both
 * timers.
 */
package com.obmelix.app.fragment.thirtysecond;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.MyAuctionActivity;
import com.obmelix.app.activity.ThirtySecondAuctionActivity;
import com.obmelix.app.adapter.danmu.DanmuAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.ThirtySecond;
import com.obmelix.app.bean.ThirtySecondSocket;
import com.obmelix.app.bean.danmu.DanmuEntity;
import com.obmelix.app.bean.event.ThirtySecondEvent;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.listener.MyWsStatusListener;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.rabtman.wsmanager.WsManager;
import com.stx.xhb.xbanner.XBanner;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 30秒首页
 */

public class ThirtySecondFragment extends BaseFragment implements View.OnClickListener, CountdownView.OnCountdownEndListener, CountdownView.OnCountdownIntervalListener, MyWsStatusListener.MySocket {

    /**
     * Package-private so the generated ViewBinder can assign them directly. That binder sets every
     * field below and nulls them again in unbind.
     */
    @Bind(R.id.danmuContainerView)
    DanmuContainerView danmuContainerView;
    @Bind(R.id.iv_up)
    ImageView iv_up;
    @Bind(R.id.iv_down)
    ImageView iv_down;
    @Bind(R.id.ll_enroll_layout)
    LinearLayout ll_enroll_layout;
    @Bind(R.id.ll_auctioning_layout)
    LinearLayout ll_auctioning_layout;
    @Bind(R.id.fl_ts_dialog)
    FrameLayout fl_ts_dialog;
    @Bind(R.id.xbanner_ts)
    XBanner xbanner_ts;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_goods_price_old)
    TextView tv_goods_price_old;
    @Bind(R.id.tv_max_price)
    TextView tv_max_price;
    @Bind(R.id.tv_start_price)
    TextView tv_start_price;
    @Bind(R.id.ll_enroll_me)
    LinearLayout ll_enroll_me;
    @Bind(R.id.cv_dialog_time)
    CountdownView cv_dialog_time;
    @Bind(R.id.tv_people_num)
    TextView tv_people_num;
    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.ctv_big_time)
    CountdownView ctv_big_time;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tv_bigbig_time)
    TextView tv_bigbig_time;

    /**
     * Auction item taken from the "bean" argument. Its order_info is replaced after each
     * successful enroll, cancel or bid, and onClick checks it to decide whether cancel and bid
     * apply.
     */
    private ThirtySecond thirtySecond;
    /**
     * Set from the order id in the enroll response.
     */
    private int order_id;
    /**
     * Rebuilt for every bid message before it is added to danmuContainerView.
     */
    private DanmuEntity danmuEntity;
    /**
     * Holds the MySocket callback for socket text. setMySocket switches it between this fragment
     * and null as the enrollment state changes.
     */
    private MyWsStatusListener myWsStatusListener;

    /**
     * Time of the last accepted bid tap, compared with FAST_CLICK_DELAY_TIME. For example, taps at
     * 1000 ms and 1150 ms give 150 < 200, so the second is dropped and lastClickTime stays 1000.
     */
    private long lastClickTime = 0l;
    private static final int FAST_CLICK_DELAY_TIME = 200;  // 快速点击间隔


    @Override
    protected int getResource() {
        return R.layout.fragment_thirty_second;
    }

    @Override
    protected void initView() {

        // Custom font from assets used only by the large last-seconds number.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/tsd_text_style.ttf");
        tv_bigbig_time.setTypeface(typeface);


        // The danmu view needs its adapter before initData adds entries through message 0.
        DanmuAdapter danmuAdapter = new DanmuAdapter(getActivity());

        danmuContainerView.setAdapter(danmuAdapter);
        danmuContainerView.setSpeed(8);
        danmuContainerView.setGravity(1);
    }

    @Override
    protected void initData() {
        LogUtils.e("initData111");
        // The OkHttp client pings every 2 seconds and retries failed connections, and
        // needReconnect asks WsManager to reconnect on its own as well.
        wsManager = new WsManager.Builder(getActivity())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(2, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS_THIRT_SECOND)
                .build();

        // The same AnimationSet instance is started on both arrow images, so they run one shared
        // animation.
        final AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.down_anim);
        iv_up.startAnimation(animationSet);
        iv_down.startAnimation(animationSet);

        // The enrollment dialog countdown ends in onEnd, which switches to the auction layout.
        cv_dialog_time.setOnCountdownEndListener(this);

        // Everything from the socket connection to the goods details depends on the "bean"
        // argument. Without it the fragment shows only the inflated layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            thirtySecond = (ThirtySecond) bundle.getSerializable("bean");

            JSONObject sendJson = new JSONObject();


            // The "first" message with this item's order_id is handed to MyWsStatusListener along
            // with wsManager before connecting. A failure here is only printed, and the goods
            // details below are still filled in.
            try {
                sendJson.put("type", "first");
                sendJson.put("order_id", thirtySecond.getOrder_id());
                myWsStatusListener = new MyWsStatusListener(true, wsManager, sendJson.toString());
                wsManager.setWsStatusListener(myWsStatusListener);
                myWsStatusListener.setMySocket(this);
                wsManager.startConnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            xbanner_ts.setData(thirtySecond.getGoods_images_list(), null);
            // Each banner page loads the image URL at its own position in goods_images_list,
            // scaled to fit inside the view.
            xbanner_ts.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    GlideImgLoader.showShort(getActivity(), (ImageView) view, thirtySecond.getGoods_images_list().get(position));
                }
            });

            tv_goods_name.setText(thirtySecond.getGoods_name());
            // Strike-through marks the goods price as the original price.
            tv_goods_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
            tv_goods_price_old.setText(thirtySecond.getGoods_price() + "元");
            tv_max_price.setText(thirtySecond.getMax_price());
            tv_start_price.setText(thirtySecond.getStart_price() + "元");

            ThirtySecond.OrderInfoBean infoBean = thirtySecond.getOrder_info();
            //订单信息为空则为未报名
            if (infoBean == null) {
                ll_enroll_layout.setVisibility(View.VISIBLE);
                fl_ts_dialog.setVisibility(View.GONE);

                ll_auctioning_layout.setVisibility(View.GONE);
            } else {
                // Event 0 is posted whenever an order exists, here and after enroll success;
                // cancel posts event 1.
                EventBus.getDefault().post(new ThirtySecondEvent(0));
                //根据订单状态显示页面

                int order_status = infoBean.getOrder_status();

                // Status 10: enrolled and waiting. Enroll taps are disabled by removing the
                // listener, and the dialog counts down enrolment_time seconds converted to
                // milliseconds (45 becomes 45000). It shows joined/required people, for example
                // "3/10".
                if (order_status == 10) {
                    ll_enroll_layout.setVisibility(View.VISIBLE);
                    ll_enroll_me.setOnClickListener(null);
                    fl_ts_dialog.setVisibility(View.VISIBLE);
                    ll_auctioning_layout.setVisibility(View.GONE);

                    cv_dialog_time.start(infoBean.getEnrolment_time() * 1000);
                    tv_people_num.setText(infoBean.getNumber() + "/" + infoBean.getPeople_number());
                } else if (order_status == 20) {
                    GlideImgLoader.showShort(getActivity(), iv_goods_image, thirtySecond.getLogo());
                    ctv_big_time.start((infoBean.getAcution_time() + 1) * 1000);
                    ctv_big_time.setOnCountdownIntervalListener(1000, this);
                    ctv_big_time.setOnCountdownEndListener(this);
                    tv_goods_price.setText("当前拍价：￥" + infoBean.getOrder_price() + "元");

                    ll_enroll_layout.setVisibility(View.GONE);
                    fl_ts_dialog.setVisibility(View.GONE);
                    ll_auctioning_layout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * One handler for three views. Request results come back in success under the matching
     * "Seconds/..." type, or in fail.
     */
    @OnClick({R.id.ll_enroll_me, R.id.tv_enroll_cancel, R.id.imageView})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //取消报名
            case R.id.tv_enroll_cancel:
                // Cancelling applies only once an order exists. The progress dialog is closed in
                // success or fail.
                if (thirtySecond.getOrder_info() != null) {
                    showDialog("取消中...");
                    HttpHelper.api_seconds_cancel_enroll(thirtySecond.getOrder_info().getOrder_id(), this, this);
                }
                break;
            case R.id.ll_enroll_me:
                if (thirtySecond != null) {
                    showDialog("报名中...");
                    // The progress dialog opened here is closed by message 101 when the enroll
                    // response succeeds, or by fail.
                    HttpHelper.api_seconds_enroll(thirtySecond.getId(), 0, this, this);
                }
                break;
            case R.id.imageView:
                // Bidding applies only with an order. Accepted taps go through the handler as
                // message 100, which starts the request.
                if (thirtySecond.getOrder_info() != null) {
                    //防连续点击
                    if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();

                    Message message = new Message();
                    message.what = 100;
                    // The order id is boxed as an Integer, and case 100 unboxes it with an int
                    // cast.
                    message.obj = thirtySecond.getOrder_info().getOrder_id();
                    handler.sendMessage(message);
                }
                break;


        }
    }


    /**
     * Message codes: 100 places a bid, 101 closes the progress dialog, 0 shows a bid from the
     * socket, 1 shows the deal result, and 300 drives the last-ten-seconds number.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    int order_id = (int) msg.obj;
                    showDialog("正在出价...");
                    HttpHelper.api_seconds_auction(order_id, ThirtySecondFragment.this, ThirtySecondFragment.this);
                    break;
                case 101:
                    dismiss();
                    break;
                case 0:
                    // Updates the current price and adds a danmu line naming the bidder by
                    // nickname, or by mobile when the nickname is empty. The stored avatar is
                    // attached only when last_user_id equals the stored "uid", so only the user's
                    // own bids carry it.
                    ThirtySecondSocket thirtySecondSocket = (ThirtySecondSocket) msg.obj;
                    if (thirtySecondSocket != null) {
                        tv_goods_price.setText("当前拍价：￥" + thirtySecondSocket.getOrder_price() + "元");
                        //弹幕
                        danmuEntity = new DanmuEntity();
                        danmuEntity.setUserLevel(thirtySecondSocket.getLevel());
                        if (StringUtils.isEmpty(thirtySecondSocket.getNickname())) {
                            danmuEntity.setContent("用户" + thirtySecondSocket.getMobile() + "出价￥" + thirtySecondSocket.getOrder_price() + "拍卖本品");
                        } else {
                            danmuEntity.setContent("用户" + thirtySecondSocket.getNickname() + "出价￥" + thirtySecondSocket.getOrder_price() + "拍卖本品");
                        }
                        danmuEntity.setType(1);
                        //根据用户id判断是否为自己出价
                        if (thirtySecondSocket.getLast_user_id() == (SPUtils.getInstance().getInt("uid"))) {
                            danmuEntity.setUserAvatar(SPUtils.getInstance().getString("avatar"));
                        }
                        danmuContainerView.addDanmu(danmuEntity);
                    }
                    break;
                //成交
                case 1:
                    // The winner is the user when last_user_id matches the stored "uid". That
                    // selects the success dialog (1); otherwise the failure dialog (0) shows the
                    // winner.
                    ThirtySecondSocket endSocket = (ThirtySecondSocket) msg.obj;
                    if (endSocket.getLast_user_id() == (SPUtils.getInstance().getInt("uid"))) {
                        showResultDialog(1, endSocket);
                    } else {
                        showResultDialog(0, endSocket);
                    }
                    break;
                // onInterval posts this every second once ten or fewer remain, so each message
                // cancels the running timer and starts a new one from the fresh value. For
                // lastTime 7 the timer runs 8000 ms with 1000 ms ticks.
                case 300:
                    ctv_big_time.setVisibility(View.GONE);
                    tv_bigbig_time.setVisibility(View.VISIBLE);
                    final int lastTime = (int) msg.obj;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = new CountDownTimer((lastTime + 1) * 1000, 1000) {

                        public void onTick(long millisUntilFinished) {
                            // Each tick starts a fade-in and then a scale from 3x to nothing
                            // around the view's centre, both lasting one second. Because
                            // startAnimation replaces the running animation, the scale is the one
                            // left on the view.
                            AnimationSet animationSet = new AnimationSet(true);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                            alphaAnimation.setDuration(1000);
                            animationSet.addAnimation(alphaAnimation);
                            if (tv_bigbig_time != null) {
                                tv_bigbig_time.startAnimation(animationSet);
                            }
                            ScaleAnimation scaleAnimation = new ScaleAnimation(3, 0, 3, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setDuration(1000);
                            if (tv_bigbig_time != null) {
                                tv_bigbig_time.startAnimation(scaleAnimation);
                            }
                            // Integer division of the remaining milliseconds gives the whole
                            // seconds shown, for example 6999 shows 6.
                            tv_bigbig_time.setText(String.valueOf(millisUntilFinished / 1000));
                            // lastTime is fixed for this timer, so when it was started with 1 the
                            // number is hidden on every tick.
                            if (lastTime == 1) {
                                tv_bigbig_time.setVisibility(View.GONE);
                            }
                        }

                        public void onFinish() {
                            tv_bigbig_time.setVisibility(View.GONE);
                        }
                    }.start();
                    break;
                default:
                    break;
            }
            // Passes every code, handled or not, on to the base Handler.
            super.handleMessage(msg);
        }
    };

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // The type is the request path. Cases that are not listed are ignored, and the progress
        // dialog stays open for them.
        switch (type) {
            case "Seconds/enroll":
                // Closes the enroll progress dialog through the handler before the response is
                // parsed.
                handler.sendEmptyMessage(101);
                try {
                    LogUtils.e("报名成功 = " + data.getString("data"));

                    ThirtySecond.OrderInfoBean orderInfoBean = ParseUtils.parseJsonObject(data.getString("data"), ThirtySecond.OrderInfoBean.class);
                    thirtySecond.setOrder_info(orderInfoBean);
                    EventBus.getDefault().post(new ThirtySecondEvent(0));
                    // Only a non-null parsed order is announced to the socket as "enroll". The
                    // callback is re-registered because a previous cancel set it to null.
                    if (orderInfoBean != null) {
                        order_id = orderInfoBean.getOrder_id();
                        LogUtils.e("报名成功order_id = "+order_id);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "enroll");
                        jsonObject.put("order_id", orderInfoBean.getOrder_id());

                        //报名成功向socket推送消息
                        wsManager.sendMessage(jsonObject.toString());
                        myWsStatusListener.setMySocket(this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "Seconds/cancel_enroll":
                dismiss();

                try {

                    // Event 1 is posted before parsing.
                    EventBus.getDefault().post(new ThirtySecondEvent(1));

                    ThirtySecond.OrderInfoBean orderInfoBean = ParseUtils.parseJsonObject(data.getString("data"), ThirtySecond.OrderInfoBean.class);
                    thirtySecond.setOrder_info(orderInfoBean);

                    // Stops the enrollment dialog countdown so its onEnd does not switch to the
                    // auction layout after cancelling.
                    if (cv_dialog_time != null) {
                        cv_dialog_time.stop();
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "cancel_enroll");
                    jsonObject.put("order_id", orderInfoBean.getOrder_id());

                    //取消报名向socket推送信息        注销socket
                    wsManager.sendMessage(jsonObject.toString());
                    // Detaches this fragment from socket text after announcing "cancel_enroll".
                    myWsStatusListener.setMySocket(null);

                    LogUtils.e("取消报名 = " + data.getString("data"));
                    ll_enroll_layout.setVisibility(View.VISIBLE);
                    // Restores enroll taps, which status 10 had disabled. This plain listener
                    // replaces the debouncing one set by the binder.
                    ll_enroll_me.setOnClickListener(this);
                    fl_ts_dialog.setVisibility(View.GONE);
                    ll_auctioning_layout.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "Seconds/auction":
                dismiss();
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    LogUtils.e("30s出价 = " + data.getString("data"));
                    // The bid message copies price, order id, nickname, mobile and level from the
                    // response, and adds the stored uid and avatar.
                    ThirtySecond.OrderInfoBean orderInfoBean = ParseUtils.parseJsonObject(data.getString("data"), ThirtySecond.OrderInfoBean.class);
                    thirtySecond.setOrder_info(orderInfoBean);
                    //出价成功向socket推送信息

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "auction");
                    jsonObject.put("user_id", SPUtils.getInstance().getInt("uid"));
                    jsonObject.put("order_price", orderInfoBean.getOrder_price());
                    jsonObject.put("order_id", orderInfoBean.getOrder_id());
                    jsonObject.put("nickname", orderInfoBean.getNickname());
                    jsonObject.put("mobile", orderInfoBean.getMobile());
                    jsonObject.put("level", orderInfoBean.getLevel());
                    jsonObject.put("avatar", SPUtils.getInstance().getString("avatar"));
                    wsManager.sendMessage(jsonObject.toString());
                    myWsStatusListener.setMySocket(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // Shared by every request type: it closes whichever progress dialog is open and shows the
        // server message.
        dismiss();
        ToastUtils.showShort(msg);
    }

    //倒计时结束了
    @Override
    public void onEnd(CountdownView cv) {
        // Registered on both cv_dialog_time and ctv_big_time, and it ignores cv. The end of either
        // countdown therefore hides enroll and dialog, shows the auction layout, and re-registers
        // this socket callback.
        LogUtils.e("倒计时结束了");
        ll_enroll_layout.setVisibility(View.GONE);
        fl_ts_dialog.setVisibility(View.GONE);
        ll_auctioning_layout.setVisibility(View.VISIBLE);

        //更替倒计时结束后的回掉
        myWsStatusListener.setMySocket(this);
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {
        // Called every 1000 ms by ctv_big_time.
        LogUtils.e("30秒倒计时 = " + remainTime);
        // Remaining milliseconds become whole seconds: 9400 ms gives 9, which is at most 10 and
        // posts message 300 with 9. At 11500 ms it gives 11 and posts nothing.
        int lastTime = (int) (remainTime / 1000);
        if (lastTime <= 10) {
            Message message = new Message();
            message.what = 300;
            message.obj = lastTime;
            handler.sendMessage(message);
        }
    }

    /**
     * Built in initData, then stopped and nulled in onDestroy.
     */
    private WsManager wsManager;
    /**
     * At most one timer runs at a time, because message 300 cancels the previous one before
     * starting another.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void getMessage(String txt) {
        // Expects {"type": int, "data": ...}. data is read as a string and parsed into
        // ThirtySecondSocket, and malformed JSON is only printed.
        LogUtils.e("30s Socket = " + txt);

        try {
            JSONObject socketJson = new JSONObject(txt);
            int type = socketJson.getInt("type");
            String data = socketJson.getString("data");
            LogUtils.e("30s Socket data = " + data);
            ThirtySecondSocket thirtySecondSocket = ParseUtils.parseJsonObject(data, ThirtySecondSocket.class);

            //1、2 同步状态  3 出价结果  5 成交结果
            if (thirtySecondSocket != null) {
                // Types 1 and 2 update views directly through showOrderStatus. Type 3 re-registers
                // the interval listener and posts message 0, and type 5 posts message 1. Other
                // types and an unparsable data field are ignored.
                if (type == 1 || type == 2) {
                    showOrderStatus(thirtySecondSocket);
                } else if (type == 3) {
                    //出价了 重新设置倒计时监听
                    ctv_big_time.setOnCountdownIntervalListener(1000, this);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = thirtySecondSocket;
                    handler.sendMessage(message);
                } else if (type == 5) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = thirtySecondSocket;
                    handler.sendMessage(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the same status 10 / status 20 layout choice as initData, to either an OrderInfoBean
     * or a ThirtySecondSocket. In this class it is called only with a ThirtySecondSocket. Other
     * objects and other statuses change nothing.
     */
    private void showOrderStatus(Object object) {


        if (object instanceof ThirtySecond.OrderInfoBean) {
            ThirtySecond.OrderInfoBean orderInfoBean = (ThirtySecond.OrderInfoBean) object;

            if (orderInfoBean.getOrder_status() == 10) {
                ll_enroll_layout.setVisibility(View.VISIBLE);
                ll_enroll_me.setOnClickListener(null);
                fl_ts_dialog.setVisibility(View.VISIBLE);
                ll_auctioning_layout.setVisibility(View.GONE);
                cv_dialog_time.start(orderInfoBean.getEnrolment_time() * 1000);
                tv_people_num.setText(orderInfoBean.getNumber() + "/" + orderInfoBean.getPeople_number());
            } else if (orderInfoBean.getOrder_status() == 20) {
                GlideImgLoader.showShort(getActivity(), iv_goods_image, thirtySecond.getLogo());
                ctv_big_time.start((orderInfoBean.getAcution_time() + 1) * 1000);
                ctv_big_time.setOnCountdownIntervalListener(1000, this);
                ctv_big_time.setOnCountdownEndListener(this);
                tv_goods_price.setText("当前拍价：￥" + orderInfoBean.getOrder_price() + "元");

                ll_enroll_layout.setVisibility(View.GONE);
                fl_ts_dialog.setVisibility(View.GONE);
                ll_auctioning_layout.setVisibility(View.VISIBLE);
            }
        } else if (object instanceof ThirtySecondSocket) {
            ThirtySecondSocket thirtySecondSocket = (ThirtySecondSocket) object;
            if (thirtySecondSocket.getOrder_status() == 10) {
                ll_enroll_layout.setVisibility(View.VISIBLE);
                ll_enroll_me.setOnClickListener(null);
                fl_ts_dialog.setVisibility(View.VISIBLE);
                ll_auctioning_layout.setVisibility(View.GONE);
                cv_dialog_time.start(thirtySecondSocket.getEnrolment_time() * 1000);
                tv_people_num.setText(thirtySecondSocket.getNumber() + "/" + thirtySecondSocket.getPeople_number());
            } else if (thirtySecondSocket.getOrder_status() == 20) {
                GlideImgLoader.showShort(getActivity(), iv_goods_image, thirtySecond.getLogo());
                // Unlike the OrderInfoBean branch, this branch sets the interval listener before
                // starting the countdown. The duration is again (acution_time + 1) * 1000 ms.
                ctv_big_time.setOnCountdownIntervalListener(1000, this);
                ctv_big_time.start((thirtySecondSocket.getAcution_time() + 1) * 1000);
                ctv_big_time.setOnCountdownEndListener(this);
                tv_goods_price.setText("当前拍价：￥" + thirtySecondSocket.getOrder_price() + "元");

                ll_enroll_layout.setVisibility(View.GONE);
                fl_ts_dialog.setVisibility(View.GONE);
                ll_auctioning_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaced by a new dialog on every call to showResultDialog.
     */
    private Dialog resultDialog;

    /**
     * status 1 shows the success layout and status 0 the failure layout; any other value shows an
     * empty dialog. Every button except "buy" finishes ThirtySecondAuctionActivity and starts a
     * fresh one. "Buy" finishes the host activity and opens MyAuctionActivity on tab 2.
     */
    private void showResultDialog(int status, ThirtySecondSocket thirtySecondSocket) {


        resultDialog = new Dialog(getActivity(), R.style.MyDialog);
        Window win = resultDialog.getWindow();
        // The padding is cleared so the MATCH_PARENT width set below reaches the window edges.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        //失败页面
        if (status == 0) {
            resultDialog.setContentView(R.layout.dialog_tsd_fail);
            FrameLayout fl_tsd_fail_close = resultDialog.findViewById(R.id.fl_tsd_fail_close);
            TextView tv_tsd_fail_user = resultDialog.findViewById(R.id.tv_tsd_fail_user);
            ImageButton ibtn_tsd_fail_try = resultDialog.findViewById(R.id.ibtn_tsd_fail_try);

            // The failure layout names the winner by nickname only, with no fallback to mobile as
            // the danmu text has.
            tv_tsd_fail_user.setText("成交者：" + thirtySecondSocket.getNickname());
            fl_tsd_fail_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击了关闭圆圈
                    resultDialog.dismiss();
                    ActivityUtils.finishActivity(ThirtySecondAuctionActivity.class);
                    startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                }
            });
            ibtn_tsd_fail_try.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击了再逛一逛
                    resultDialog.dismiss();
                    ActivityUtils.finishActivity(ThirtySecondAuctionActivity.class);
                    startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                }
            });
        } else if (status == 1) {
            resultDialog.setContentView(R.layout.dialog_tsd_success);
            FrameLayout fl_tsd_success_close = resultDialog.findViewById(R.id.fl_tsd_success_close);
            ImageButton ibtn_tsd_success_buy = resultDialog.findViewById(R.id.ibtn_tsd_success_buy);
            ImageButton ibtn_tsd_success_share = resultDialog.findViewById(R.id.ibtn_tsd_success_share);
            fl_tsd_success_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击了关闭圆圈
                    resultDialog.dismiss();
                    ActivityUtils.finishActivity(ThirtySecondAuctionActivity.class);
                    startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                }
            });
            ibtn_tsd_success_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击了立即支付
                    resultDialog.dismiss();
                    getActivity().finish();
                    startActivity(new Intent(getActivity(), MyAuctionActivity.class).putExtra("tab", 2));
                }
            });
            ibtn_tsd_success_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击了上榜分享
                    resultDialog.dismiss();
                    ActivityUtils.finishActivity(ThirtySecondAuctionActivity.class);
                    startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                }
            });
        }

        // Touching outside does not close the dialog, so the user has to pick one of its buttons.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and nulling the socket, stopping ctv_big_time and cancelling countDownTimer
        // keep their callbacks from touching this fragment's views after it is destroyed.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (tv_bigbig_time != null) {
            tv_bigbig_time.clearAnimation();
        }
        if (ctv_big_time != null) {
            ctv_big_time.stop();
            ctv_big_time = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
