/*
 * Shows one auction lot and keeps it live. initDatas reads order_id from the intent, builds a
 * WsManager that pings every 5 seconds and reconnects, then asks HttpHelper for the lot details
 * with this activity as the callback. success fills the views for each reply type and, once
 * details have arrived, starts MyThread. MyThread connects the socket, subscribes with an
 * add_goods message and turns getGoods, sendUser and success pushes into price, countdown,
 * bid-record, bid-button and danmu updates. Clicks go to onClick, which posts further HTTP
 * requests or sends an auction message over the socket. onDestroy stops the socket and cancels the
 * countdown timer.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.annotation.BGABadge;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.adapter.OfferRecordAdapter;
import com.obmelix.app.adapter.danmu.DanmuAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.BidderBean;
import com.obmelix.app.bean.GoodsDetail;
import com.obmelix.app.bean.GoodsDetailDanmu;
import com.obmelix.app.bean.GoodsDetailSocketBean;
import com.obmelix.app.bean.SendUserBean;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.bean.danmu.DanmuEntity;
import com.obmelix.app.fragment.goods_detail.GoodsDetailCommentFragment;
import com.obmelix.app.fragment.goods_detail.HistoryDealFragment;
import com.obmelix.app.fragment.goods_detail.ProductDetailsFragment;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.listener.MyWsStatusListener;
import com.obmelix.app.util.common.CommonFunction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.MyCountDownTimerOther;
import com.obmelix.app.util.common.ParseUtils;
import com.orzangleli.xdanmuku.DanmuContainerView;
import com.rabtman.wsmanager.WsManager;
import com.stx.xhb.xbanner.XBanner;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的商品详情
 */

@BGABadge({View.class, ImageView.class, RelativeLayout.class})
public class GoodsDetailNewActivity extends BaseActivity {


    // Left without @Bind because it is used as a BGABadgeImageView. initViews looks it up with
    // findViewById, and the details reply sets its badge text to the bidder count.
    private BGABadgeImageView iv_goods_detail_voucher;
    @Bind(R.id.toolbar_goods_detail)
    Toolbar toolbar_goods_detail;
    @Bind(R.id.xbanner_goods_detail_new)
    XBanner xbanner_goods_detail_new;
    @Bind(R.id.rtv_hour1)
    RollingTextView rtv_hour1;
    @Bind(R.id.rtv_hour2)
    RollingTextView rtv_hour2;
    @Bind(R.id.rtv_min1)
    RollingTextView rtv_min1;
    @Bind(R.id.rtv_min2)
    RollingTextView rtv_min2;
    @Bind(R.id.rtv_sec1)
    RollingTextView rtv_sec1;
    @Bind(R.id.rtv_sec2)
    RollingTextView rtv_sec2;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_now_price)
    TextView tv_now_price;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.rtv_tips)
    TextView rtv_tips;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tv_wg)
    TextView tv_wg;
    @Bind(R.id.tv_cj)
    TextView tv_cj;
    @Bind(R.id.tv_collect_count)
    TextView tv_collect_count;
    @Bind(R.id.rec_buy_record)
    RecyclerView rec_buy_record;
    @Bind(R.id.tv_start_price)
    TextView tv_start_price;
    @Bind(R.id.tv_poundage)
    TextView tv_poundage;
    @Bind(R.id.tv_disparity_buy)
    TextView tv_disparity_buy;
    @Bind(R.id.tv_price_markup)
    TextView tv_price_markup;
    @Bind(R.id.tv_count_down)
    TextView tv_count_down;
    @Bind(R.id.tv_refund_ratio)
    TextView tv_refund_ratio;
    @Bind(R.id.tl_7)
    CommonTabLayout tl_7;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.iv_trusteeshiplist)
    ImageView iv_trusteeshiplist;
    @Bind(R.id.pb_progressbar)
    ProgressBar pb_progressbar;
    @Bind(R.id.ll_goods_detail_num)
    LinearLayout ll_goods_detail_num;
    @Bind(R.id.et_num)
    EditText et_num;
    @Bind(R.id.ll_chujia)
    LinearLayout ll_chujia;
    @Bind(R.id.tv_chujia_tips)
    TextView tv_chujia_tips;
    @Bind(R.id.tv_goods_detail_num)
    TextView tv_goods_detail_num;
    @Bind(R.id.ll_goods_detail)
    LinearLayout ll_goods_detail;
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.danmuContainerView1)
    DanmuContainerView danmuContainerView1;

    // The three tab fragments are rebuilt by initFragment on every details reply.
    private GoodsDetailCommentFragment goodsDetailCommentFragment;//晒单分享
    private HistoryDealFragment historyDealFragment;//历史成交
    private ProductDetailsFragment productDetailsFragment;//产品详情
    private OfferRecordAdapter adapter;//出价记录适配器

    // Tab titles in the same order as the fragments added in initFragment: share posts, deal
    // records, product details. initViews turns them into mTabEntities, and setTabData pairs those
    // one-to-one with the fragments, so the two orders must match.
    private String[] titles = {"晒单分享", "成交记录", "产品详情"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    // Built in initDatas and connected by MyThread. onClick uses it to send bids. It is stopped
    // before the login screen opens, and stopped and dropped in onDestroy.
    private WsManager wsManager;
    // Read from the intent extra "order_id" in initDatas; Bundle.getInt gives 0 when the key is
    // absent. Every request and socket message uses it, and sendUser pushes for any other order
    // are ignored.
    private int order_id = 0;
    // Set only from sendUser pushes as remaining number over total times 100. For example, 3 left
    // of 10 gives 30, and the progress bar receives 30 after truncation to int.
    float percent;//进度条百分比

    // Null until the goods/details reply is parsed. The click cases that need its goods_id or
    // order_id check for null first, and the Collect/collect reply flips its is_collect flag
    // locally.
    GoodsDetail goodsDetail;
    // Only one timer runs at a time: each getGoods push cancels the running timer before creating
    // its replacement, and onDestroy cancels the last one.
    private MyCountDownTimerOther myCountDownTimerOther;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail_new3;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down first moves focus to the root layout, which pulls focus off et_num
        // wherever the user taps. The event still goes on to super, so child views handle it as
        // usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ll_goods_detail.setFocusable(true);
            ll_goods_detail.setFocusableInTouchMode(true);
            ll_goods_detail.requestFocus();
        }
        //在这边就不处理这个事件了，都有交个super处理
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.transparent_40).init();

    }

    @Override
    protected void initViews() {

        // 设置动画播放的时长
        rtv_hour1.setAnimationDuration(500L);
        // All six digit views share a 500 ms roll animation. They are the hour, minute and second
        // digits handed to MyCountDownTimerOther on each getGoods push.
        rtv_hour2.setAnimationDuration(500L);
        rtv_min1.setAnimationDuration(500L);
        rtv_min2.setAnimationDuration(500L);
        rtv_sec1.setAnimationDuration(500L);
        rtv_sec2.setAnimationDuration(500L);

        //设置中划线
        text.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //加载出价记录recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_buy_record.setLayoutManager(layoutManager);
        rec_buy_record.setNestedScrollingEnabled(false);

        //加入tablayout数据
        mTabEntities.clear();
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        iv_goods_detail_voucher = findViewById(R.id.iv_goods_detail_voucher);

        // The adapter is set once here; entries are added later, only from the handler.
        DanmuAdapter danmuAdapter = new DanmuAdapter(this);
        danmuContainerView1.setAdapter(danmuAdapter);
        danmuContainerView1.setSpeed(4);
        danmuContainerView1.setGravity(7);

        //点击返回关闭页面
        toolbar_goods_detail.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // dispatchTouchEvent has already moved focus to the root by the time this listener runs,
        // so a tap on the count field takes focus back here. Returning false lets the EditText
        // still process the touch itself.
        et_num.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    et_num.setFocusable(true);
                    et_num.setFocusableInTouchMode(true);
                    et_num.requestFocus();
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        // getExtras() is assumed non-null, so the activity must be started with an "order_id"
        // extra, as success does for goods/nextOrder.
        order_id = getIntent().getExtras().getInt("order_id");

        // Any earlier manager is stopped and dropped before a new one is built, so running
        // initDatas again leaves only one connection.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        //初始化WebSocket

        wsManager = new WsManager.Builder(this)
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                ).needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();

        // The waiting dialog is closed by dismiss in success, fail or netError. The reply comes
        // back to success with type "goods/details".
        showDialog("请稍后...");
        HttpHelper.api_goods_details(order_id, this, this);

    }

    @OnClick({R.id.ll_collect, R.id.tv_minus, R.id.tv_add, R.id.iv_goods_detail_voucher, R.id.ll_trusteeshiplist, R.id.ll_chujia, R.id.tv_next, R.id.ll_offer_record})
    public void onClick(View view) {
        // One handler for all bound clicks, switched on view id. Each network case shows the
        // waiting dialog before its request, and the reply arrives in success or fail under its
        // request type.
        switch (view.getId()) {
            case R.id.ll_offer_record://跳转到出价记录
                if (goodsDetail != null) {
                    OfferRecordActivity.startActivity(this, goodsDetail.getOrder_id());
                }
                break;
            case R.id.tv_next://下一个
                // Ignored until details have loaded. The goods/nextOrder reply then finishes this
                // screen and opens the returned order.
                if (goodsDetail != null) {
                    showDialog("请稍后...");
                    HttpHelper.api_goods_nextorder(goodsDetail.getGoods_id(), this, this);
                }
                break;

            case R.id.ll_collect:
                if (goodsDetail != null) {
                    showDialog("请稍后...");
                    HttpHelper.api_collect_collect(goodsDetail.getGoods_id(), this, this);
                }
                break;

            case R.id.tv_minus://减
                // bidCount turns the field text into a number. Minus stops at 1, so 3 becomes 2
                // but 1 stays 1. Plus has no upper limit.
                int numBeforeMinus = CommonFunction.bidCount(et_num.getText().toString());
                if (numBeforeMinus != 1) {
                    et_num.setText(String.valueOf(numBeforeMinus - 1));
                }
                break;

            case R.id.tv_add://加
                int numBeforeAdd = CommonFunction.bidCount(et_num.getText().toString());
                et_num.setText(String.valueOf(numBeforeAdd + 1));
                break;
            case R.id.iv_goods_detail_voucher://跳转到我的竞拍
                MyAuctionActivity.startActivity(this, 3);
                break;

            case R.id.ll_trusteeshiplist:

                showDialog("请稍后...");
                // Uses the order_id field rather than goodsDetail, so this request can go out
                // before details have loaded. A successful reply only sets the selected icon; it
                // never clears it.
                HttpHelper.api_add_trusteeshipList(order_id, this, this);
                break;

            case R.id.ll_chujia:
                // Login state and user id come from the SPUtils keys "islogin" and "uid". A
                // logged-in bid is sent over the socket as type "auction" with order_id, user_id
                // and frequency. frequency is the trimmed count text, sent as a string. No HTTP
                // reply follows a bid.
                boolean islogin = SPUtils.getInstance().getBoolean("islogin");
                if (islogin) {
                    int user_id = SPUtils.getInstance().getInt("uid");
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("type", "auction");
                        jsonObject.put("order_id", order_id);
                        jsonObject.put("user_id", user_id);
                        jsonObject.put("frequency", et_num.getText().toString().trim());
                        wsManager.sendMessage(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without login, the socket is stopped before LoginActivity opens. When the
                    // user comes back, onResume runs MyThread again, and MyThread calls
                    // startConnect.
                    if (wsManager != null) {
                        wsManager.stopConnect();
                    }
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;


            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // dismiss runs first for every reply type, including types the switch does not handle.
        dismiss();
        switch (type) {
            case "goods/nextOrder": //下一个
                try {
                    // The payload is a JSON string under "data" and is parsed a second time. The
                    // local order_id hides the field. This screen finishes and a fresh instance
                    // starts with the new id as its extra, which then repeats initDatas.
                    JSONObject jsonObject = new JSONObject(data.getString("data"));
                    int order_id = jsonObject.getInt("order_id");

                    finish();
                    startActivity(new Intent(this, GoodsDetailNewActivity.class).putExtra("order_id", order_id));
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;

            case "goods/details"://拍品详情
                LogUtils.e("商品详情 = " + data);
                try {
                    goodsDetail = ParseUtils.parseJsonObject(data.getString("data"), GoodsDetail.class);
                    initFragment(goodsDetail);
                    // The badge text is the number of bidders from the details reply.
                    iv_goods_detail_voucher.showTextBadge(String.valueOf(goodsDetail.getBidders()));

                    xbanner_goods_detail_new.setData(goodsDetail.getLogo(), null);
                    // Each banner page loads the logo at its position with centred scaling. The
                    // adapter reads the goodsDetail field when a page loads, so a later details
                    // reply changes what the pages show.
                    xbanner_goods_detail_new.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {

                            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER);
                            GlideImgLoader.showShort(GoodsDetailNewActivity.this, (ImageView) view, goodsDetail.getLogo().get(position));
                        }
                    });
                    //赋值数据
                    tv_goods_name.setText(goodsDetail.getGoods_name());//商品名字
                    tv_now_price.setText("￥" + goodsDetail.getCurrent());//当前价格
                    tv_goods_price.setText("￥" + goodsDetail.getMarket_price());//市场价
                    tv_cj.setText(String.valueOf(goodsDetail.getBid()));//出价
                    tv_collect_count.setText(String.valueOf(goodsDetail.getCollect()));//收藏
                    tv_start_price.setText("￥" + goodsDetail.getStart_price());//起拍价
                    tv_poundage.setText(goodsDetail.getPoundage() + "拍币/次");//手续费
                    // disparity_buy arrives as a string and is parsed to int. 0 shows "否" (no), 1
                    // shows "是" (yes), and any other value leaves the previous text.
                    int disparity_buy = Integer.parseInt(goodsDetail.getDisparity_buy());//差价购买
                    if (disparity_buy == 0) {
                        tv_disparity_buy.setText("否");
                    } else if (disparity_buy == 1) {
                        tv_disparity_buy.setText("是");
                    }
                    tv_price_markup.setText("￥" + goodsDetail.getPrice_markup());//加价幅度
                    tv_count_down.setText(goodsDetail.getCount_down() + "s");//无人出价倒计时
                    tv_refund_ratio.setText(goodsDetail.getRefund_ratio() + "%");//返拍比例
                    adapter = new OfferRecordAdapter(R.layout.item_offer_record, goodsDetail.getBidder());
                    rec_buy_record.setAdapter(adapter);

                    //图片资源判断
                    int is_collect = goodsDetail.getIs_collect();
                    if (is_collect == 0) {
                        iv_collect.setImageResource(R.mipmap.icon_home_collect);
                        tv_collect.setText("收藏");
                    } else if (is_collect == 1) {
                        iv_collect.setImageResource(R.mipmap.icon_home_collect_press);
                        tv_collect.setText("已收藏");
                    }

                    //托管列表是否有这商品
                    int is_trusteeship = goodsDetail.getIs_trusteeship();
                    if (is_trusteeship == 0) {
                        iv_trusteeshiplist.setImageResource(R.mipmap.icon_tuoguan);
                    } else if (is_trusteeship == 1) {
                        iv_trusteeshiplist.setImageResource(R.mipmap.icon_tuoguan_select);
                    }

                    //是否竞拍成功
                    int is_success = goodsDetail.getIs_success();
                    // For is_success 0, the count input and bid button show and the next button
                    // hides; for 1 it is the reverse. The progress bar is hidden in both cases and
                    // only a sendUser push shows it.
                    if (is_success == 0) {//没竞拍成功
                        pb_progressbar.setVisibility(View.GONE);
                        ll_goods_detail_num.setVisibility(View.VISIBLE);
                        ll_chujia.setVisibility(View.VISIBLE);
                        tv_next.setVisibility(View.GONE);
                    } else if (is_success == 1) {//成功的话
                        pb_progressbar.setVisibility(View.GONE);
                        ll_goods_detail_num.setVisibility(View.GONE);
                        ll_chujia.setVisibility(View.GONE);
                        tv_next.setVisibility(View.VISIBLE);
                    }

                    // The socket subscription starts only once details have arrived, and again on
                    // each onResume. It relies on the wsManager built in initDatas.
                    new MyThread().start();

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                break;

            case "trusteeship/addTrusteeship":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    iv_trusteeshiplist.setImageResource(R.mipmap.icon_tuoguan_select);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case "Collect/collect":

                // The collect reply is not inspected: the local flag is simply flipped, so 0
                // becomes 1 with the pressed icon, and 1 becomes 0. goodsDetail is non-null here
                // because onClick only sends this request after details loaded.
                int is_collect = goodsDetail.getIs_collect();
                if (is_collect == 0) {
                    goodsDetail.setIs_collect(1);
                    iv_collect.setImageResource(R.mipmap.icon_home_collect_press);
                    tv_collect.setText("已收藏");
                } else if (is_collect == 1) {
                    goodsDetail.setIs_collect(0);
                    iv_collect.setImageResource(R.mipmap.icon_home_collect);
                    tv_collect.setText("收藏");
                }

                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
       dismiss();
    }

    // Fragments are built from the goods_id and content of the freshly parsed details. Clearing
    // first keeps the list at three entries across repeated replies. setTabData shows them in the
    // fl_goods_detail container, and tab 0 is selected each time.
    private void initFragment(GoodsDetail goodsDetail) {
        fragments.clear();
        goodsDetailCommentFragment = GoodsDetailCommentFragment.newInstance(goodsDetail.getGoods_id());
        historyDealFragment = HistoryDealFragment.newInstance(goodsDetail.getGoods_id());
        productDetailsFragment = ProductDetailsFragment.newInstance(goodsDetail.getContent());

        fragments.add(goodsDetailCommentFragment);
        fragments.add(historyDealFragment);
        fragments.add(productDetailsFragment);

        tl_7.setTabData(mTabEntities, this, R.id.fl_goods_detail, fragments);
        tl_7.setCurrentTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs MyThread again, which installs a new status listener and calls
        // startConnect. The banner resumes autoplay here, and onStop pauses it.
        new MyThread().start();
        xbanner_goods_detail_new.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner_goods_detail_new.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        onStateNotSaved();
        // Stops the socket so no further pushes reach the views. The last countdown timer is
        // cancelled before super.onDestroy runs.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }

        if (myCountDownTimerOther != null) {
            myCountDownTimerOther.cancel();
        }
        super.onDestroy();
    }

    // Replaced on every MyThread run. It holds the add_goods subscription text and the MySocket
    // callback that parses pushes.
    private MyWsStatusListener myWsStatusListener;

    // Runs the socket setup off the main thread. It builds the subscription message, installs it
    // in a new status listener, starts the connection and then registers the message callback.
    class MyThread extends Thread {
        @Override
        public void run() {
            try {
                // The subscription carries type "add_goods" and order_id, plus user_id only when
                // logged in, so a guest can still watch the lot.
                JSONObject sendJson = new JSONObject();
                sendJson.put("type", "add_goods");
                sendJson.put("order_id", order_id);
                boolean islogin = SPUtils.getInstance().getBoolean("islogin");
                if (islogin) {
                    int user_id = SPUtils.getInstance().getInt("uid");
                    sendJson.put("user_id", user_id);
                }
                // The listener is registered on wsManager before startConnect. The MySocket
                // callback is attached immediately after.
                myWsStatusListener = new MyWsStatusListener(true, wsManager, sendJson.toString());
                //调用连接服务端连接方法
                wsManager.setWsStatusListener(myWsStatusListener);
                wsManager.startConnect();
                myWsStatusListener.setMySocket(new MyWsStatusListener.MySocket() {
                    @Override
                    public void getMessage(String txt) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(txt);

                            int code = jsonObject.getInt("code");
                            if (code == 1) {

                                if (jsonObject.getString("type").equals("getGoods")) {
                                    final GoodsDetailSocketBean goodsDetailSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), GoodsDetailSocketBean.class);
                                    // The price is replaced only when current is non-empty;
                                    // onlookers and bid counts are always updated.
                                    if (!StringUtils.isEmpty(goodsDetailSocketBean.getCurrent())) {
                                        tv_now_price.setText("￥" + goodsDetailSocketBean.getCurrent());
                                    }
                                    tv_wg.setText(String.valueOf(goodsDetailSocketBean.getOnlookers()));
                                    tv_cj.setText(String.valueOf(goodsDetailSocketBean.getBid()));
                                    // The timer is created on the UI thread after cancelling the
                                    // previous one. Its first argument is the countdown seconds
                                    // times 1000 plus 100, so 15 gives 15100, and the second
                                    // argument is 1000. The six digit views are passed in.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (myCountDownTimerOther != null) {
                                                myCountDownTimerOther.cancel();
                                                myCountDownTimerOther = null;
                                            }
                                            myCountDownTimerOther = new MyCountDownTimerOther(goodsDetailSocketBean.getCountdown() * 1000 + 100, 1000,
                                                    rtv_hour1, rtv_hour2, rtv_min1, rtv_min2, rtv_sec1, rtv_sec2);
                                            myCountDownTimerOther.start();
                                        }
                                    });

                                    adapter = new OfferRecordAdapter(R.layout.item_offer_record, goodsDetailSocketBean.getBidder());
                                    rec_buy_record.setAdapter(adapter);
                                    int is_success = goodsDetailSocketBean.getIs_success();
                                    // Tips use the first bidder in the list, and an empty list
                                    // leaves tips and buttons unchanged. is_success 0 says that
                                    // bidder takes the lot at the current price if nobody bids; 1
                                    // congratulates them and swaps the bid controls for the next
                                    // button.
                                    if (goodsDetailSocketBean.getBidder().size() > 0) {
                                        BidderBean bidderBean = goodsDetailSocketBean.getBidder().get(0);
                                        //判断是否出价成功
                                        if (is_success == 0) {
                                            rtv_tips.setText("若无人出价，" + bidderBean.getNickname() + "将以￥" + goodsDetailSocketBean.getCurrent() + "拍得本品");
                                        } else if (is_success == 1) {
                                            rtv_tips.setText("恭喜" + bidderBean.getNickname() + "以￥" + goodsDetailSocketBean.getCurrent() + "拍得本品");
                                            pb_progressbar.setVisibility(View.GONE);
                                            ll_goods_detail_num.setVisibility(View.GONE);
                                            ll_chujia.setVisibility(View.GONE);
                                            tv_next.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                if (jsonObject.getString("type").equals("sendUser")) {
                                    LogUtils.e("商品详情 sendUser = " + jsonObject.getString("data"));
                                    final SendUserBean sendUserBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), SendUserBean.class);
                                    // Pushes for other orders are skipped. A positive number hides
                                    // the count input, shows progress, greys the bid button with
                                    // "已出价" (bid placed) and shows "剩余N次" (N remaining). Zero or
                                    // less restores the red "出价" (bid) button, shows the count
                                    // input and clears the remaining text.
                                    if (order_id == sendUserBean.getOrder_id()) {
                                        if (sendUserBean.getNumber() > 0) {
                                            ll_goods_detail_num.setVisibility(View.GONE);
                                            pb_progressbar.setVisibility(View.VISIBLE);
                                            percent = (float) (sendUserBean.getNumber()) / sendUserBean.getTotal() * 100;
                                            pb_progressbar.setProgress((int) percent);
                                            ll_chujia.setVisibility(View.VISIBLE);
                                            ll_chujia.setBackgroundResource(R.drawable.shape_16px_gray);
                                            tv_chujia_tips.setText("已出价");
                                            tv_goods_detail_num.setText("剩余" + sendUserBean.getNumber() + "次");
                                        } else if (sendUserBean.getNumber() <= 0) {
                                            pb_progressbar.setVisibility(View.GONE);
                                            ll_goods_detail_num.setVisibility(View.VISIBLE);
                                            ll_chujia.setVisibility(View.VISIBLE);
                                            ll_chujia.setBackgroundResource(R.drawable.shape_16px_red);
                                            tv_chujia_tips.setText("出价");
                                            tv_goods_detail_num.setText(null);
                                        }
                                    }

                                }
                                if (jsonObject.getString("type").equals("success")) {
                                    LogUtils.e("商品详情 success = " + jsonObject.getString("data"));
                                    final GoodsDetailDanmu goodsDetailDanmu = ParseUtils.parseJsonObject(jsonObject.getString("data"), GoodsDetailDanmu.class);

                                    if (goodsDetailDanmu != null) {
                                        // The winning record goes to the handler as what 0, so the
                                        // danmu view is changed on the main thread.
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = goodsDetailDanmu;
                                        handler.sendMessage(message);
                                    }

                                }
                            } else {
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.run();
        }
    }

    // Created by the no-arg constructor during field initialisation, so it uses the looper of the
    // thread constructing the activity, the main thread. Only what 0 is handled.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    GoodsDetailDanmu goodsDetailDanmu = (GoodsDetailDanmu) msg.obj;
                    //事例化一个弹幕实体类//设置该引擎的文字或图片等内容//设置弹幕类型
                    DanmuEntity danmuEntity = new DanmuEntity();
                    danmuEntity.setUserLevel(goodsDetailDanmu.getLevel());
                    danmuEntity.setUserAvatar(goodsDetailDanmu.getAvatar());
                    danmuEntity.setContent(goodsDetailDanmu.getNickname() + "以￥" + goodsDetailDanmu.getCurrent() + "拍得" + goodsDetailDanmu.getGoods_name());
                    danmuEntity.setType(1);
                    //将刚才创建的弹幕添加到列表中
                    danmuContainerView1.addDanmu(danmuEntity);
                    break;
            }

            super.handleMessage(msg);
        }
    };


}
