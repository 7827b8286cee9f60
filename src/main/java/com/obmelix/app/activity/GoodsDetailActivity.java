/*
 * Shows one auction item and keeps it live. initDatas reads the goods id, builds a WebSocket
 * manager and requests the item details over HTTP. onResume opens the socket, and its listener
 * subscribes to the item and passes each pushed state update through handler to the views. Each
 * update restarts a per-second countdown whose ticks return through the same handler, and it
 * decides whether the bid count input or the bid progress bar is shown. Taps go to onClick, which
 * places bids over the socket, toggles collecting over HTTP or opens other screens, while two
 * synced tab bars pick one of three fragments.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.GoodsDetailLatestBidAdapter;
import com.obmelix.app.adapter.OfferRecordAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.GoodsDetail;
import com.obmelix.app.bean.GoodsDetailSocketBean;
import com.obmelix.app.fragment.goods_detail.GoodsDetailCommentFragment;
import com.obmelix.app.fragment.goods_detail.HistoryDealFragment;
import com.obmelix.app.fragment.goods_detail.ProductDetailsFragment;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.CommonFunction;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.util.common.ValidationUtils;
import com.obmelix.app.view.MyNestedScrollView;
import com.obmelix.app.view.RoundImageView;
import com.rabtman.wsmanager.WsManager;
import com.rabtman.wsmanager.listener.WsStatusListener;
import com.stx.xhb.xbanner.XBanner;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名：商品详情页面
 */

public class GoodsDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.iv_auctioneer_avatar)//拍卖师头像
            RoundImageView iv_auctioneer_avatar;
    @Bind(R.id.tv_auctioneer_name)//拍卖师名字
            TextView tv_auctioneer_name;
    @Bind(R.id.tv_auctioneer_num)//拍卖师拍卖千件
            TextView tv_auctioneer_num;
    @Bind(R.id.goods_detail_banner)
    XBanner goods_detail_banner;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_now_price)
    TextView tv_now_price;
    @Bind(R.id.tv_now_price2)
    TextView tv_now_price2;
    @Bind(R.id.tv_old_price)
    TextView tv_old_price;
    @Bind(R.id.tv_onlookers_num)
    TextView tv_onlookers_num;
    @Bind(R.id.tv_countbid_num)
    TextView tv_countbid_num;
    @Bind(R.id.tv_collect_count)
    TextView tv_collect_count;
    @Bind(R.id.tv_chujia_num)
    TextView tv_chujia_num;
    @Bind(R.id.rec_goods_detail_top)
    RecyclerView rec_goods_detail_top;//报价记录
    @Bind(R.id.rec_goods_detail_latest_bid)
    RecyclerView rec_goods_detail_latest_bid;
    @Bind(R.id.iv_auction_house_image)
    ImageView iv_auction_house_image;
    @Bind(R.id.tv_auction_house_name)
    TextView tv_auction_house_name;
    @Bind(R.id.tv_count_down1)//拍卖时间倒计时
    TextView tv_count_down1;
    @Bind(R.id.tv_count_down2)
    TextView tv_count_down2;
    @Bind(R.id.tv_qipai_price)//起拍价
    TextView tv_qipai_price;
    @Bind(R.id.tv_fudu)//浮度
    TextView tv_fudu;
    @Bind(R.id.tv_shouxu)//手续费
    TextView tv_shouxu;
    @Bind(R.id.tv_daojishi)//倒计时标签
    TextView tv_daojishi;
    @Bind(R.id.tv_chajia)
    TextView tv_chajia;
    @Bind(R.id.tv_bili)
    TextView tv_bili;
    @Bind(R.id.myNestedScrollView)
    MyNestedScrollView myNestedScrollView;
    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.ll_2)
    LinearLayout ll_2;
    @Bind(R.id.ll_offer_record)
    LinearLayout ll_offer_record;
    @Bind(R.id.tab_goods_detail)
    TabLayout tab_goods_detail;
    @Bind(R.id.tab_goods_detail_bottom)
    TabLayout tab_goods_detail_bottom;
    @Bind(R.id.ll_goods_name)
    LinearLayout ll_goods_name;
    @Bind(R.id.ll_goods_detail_all)
    LinearLayout ll_goods_detail_all;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.tv_collect)
    TextView tv_collect;
    @Bind(R.id.et_num)//竞拍次数
    EditText et_num;
    @Bind(R.id.ll_num)//输入次数布局
    LinearLayout ll_num;
    @Bind(R.id.ll_progressbar)//进度条布局
    LinearLayout ll_progressbar;
    @Bind(R.id.tv_num)//进度
    TextView tv_num;
    @Bind(R.id.pb_progressbar)//进度条
    ProgressBar pb_progressbar;

    /**
     * Tab titles in index order. As initFragment maps them, index 0 shows historyDealFragment, 1
     * shows goodsDetailCommentFragment and 2 shows productDetailsFragment.
     */
    private String[] titles = new String[]{"拍品展示", "宝贝评价", "竞拍规则"};
    private HistoryDealFragment historyDealFragment;
    private ProductDetailsFragment productDetailsFragment;
    private GoodsDetailCommentFragment goodsDetailCommentFragment;

    private GoodsDetailLatestBidAdapter latestBidAdapter;

    /**
     * Tab indices used by initFragment and changeColor. They must match the positions in titles.
     */
    private static final int ONE = 0;
    private static final int TWO = 1;
    private static final int THREE = 2;
    /**
     * Read from the intent extra intent_goods_id in initDatas, defaulting to 0. It is sent in
     * every socket message and HTTP request for the item.
     */
    private int goods_id;
    private int user_id = 0;
    /**
     * Built in initDatas, connected in onResume and stopped and nulled in onDestroy. onResume and
     * the submit click both dereference it, so it must exist by then.
     */
    private WsManager wsManager;

    private OfferRecordAdapter adapter;
    private CountDownTimer countDownTimer;

    /**
     * Written by each countdown tick. The handler's tick case reads its own copy from the message
     * instead.
     */
    long time;//倒计时毫秒
    /**
     * Heights measured once after layout. They stay 0 until the posted measurements run, so early
     * scrolls compare against 0.
     */
    int goodsDetailHeight;
    int goodsDetailNameHeight=0;
    /**
     * Bid count from the last submit made in this activity. It becomes the progress bar maximum,
     * so before any submit the bar has a maximum of 0.
     */
    private int num=0;
    /**
     * Set only by a goods/details response. Click handlers that need the item skip their work
     * while it is null.
     */
    private GoodsDetail goodsDetail;
    /**
     * Created with the main thread's looper, since the activity is built there, so socket updates
     * and timer ticks posted here touch views on the main thread. A message with what 0 carries a
     * GoodsDetailSocketBean, and what 1 carries a remaining time.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //数据处理
                case 0:
                    GoodsDetailSocketBean goodsDetailSocketBean = (GoodsDetailSocketBean) msg.obj;
                    // A null bean leaves all views as they were.
                    if (goodsDetailSocketBean!=null){
                        //倒计时，每次更新都按新的时长重新开始
                        if (countDownTimer!=null){
                            // Cancelling the running timer means only the new countdown feeds the
                            // views after each update.
                            countDownTimer.cancel();
                            countDownTimer=null;
                        }
                        if (countDownTimer==null){
                            // Starts from the server's seconds plus one and ticks every second. A
                            // count_down of 30 gives 31,000 ms, with the first tick arriving at
                            // about 31 s remaining.
                            countDownTimer=new CountDownTimer((goodsDetailSocketBean.getCount_down()+1) * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The remaining milliseconds are shifted by the default zone's
                                    // raw offset before being handed on to getTime. In a UTC+8
                                    // zone, a remaining 60,000 ms becomes 60,000 − 28,800,000.
                                    time = millisUntilFinished - TimeZone.getDefault().getRawOffset();
                                    Message message = new Message();
                                    message.what = 1;
                                    message.obj = time;
                                    // This calls the enclosing handler's sendMessage, because
                                    // CountDownTimer has none, so the tick comes back through
                                    // handleMessage case 1.
                                    sendMessage(message);
                                }
                                @Override
                                public void onFinish() {

                                }
                            };
                        }
                        //当前价格
                        countDownTimer.start();
                        tv_now_price.setText(goodsDetailSocketBean.getCurrent());
                        tv_now_price2.setText(goodsDetailSocketBean.getCurrent());
                        //围观
                        tv_onlookers_num.setText("围观 "+goodsDetailSocketBean.getOnlookers()+" 人");
                        //出价
                        tv_countbid_num.setText("出价 "+goodsDetailSocketBean.getBid()+" 人");
                        //报价记录条数
                        tv_chujia_num.setText(goodsDetailSocketBean.getBid_record()+"条");
                        // A new adapter is built from the bidder list on every update, replacing
                        // the previous one rather than changing it.
                        adapter = new OfferRecordAdapter(R.layout.item_offer_record, goodsDetailSocketBean.getBidder());
                        rec_goods_detail_top.setAdapter(adapter);
                        if (goodsDetailSocketBean.getAuctions()!=null){
                            // The input row shows unless the pushed auction belongs to the stored
                            // uid. For that user the progress bar shows done out of num: number 2
                            // with num 5 gives 2/5次 and progress 2 of 5.
                            if (SPUtils.getInstance().getInt("uid")==goodsDetailSocketBean.getAuctions().getUser_id()){
                                ll_num.setVisibility(View.GONE);
                                ll_progressbar.setVisibility(View.VISIBLE);
                                tv_num.setText(goodsDetailSocketBean.getAuctions().getNumber() +"/"+num+"次");
                                pb_progressbar.setMax(num);
                                pb_progressbar.setProgress(goodsDetailSocketBean.getAuctions().getNumber());
                            }else {
                                ll_num.setVisibility(View.VISIBLE);
                                ll_progressbar.setVisibility(View.GONE);
                            }
                        }else {
                            ll_num.setVisibility(View.VISIBLE);
                            ll_progressbar.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 1:
                    // This local shadows the field time with the value carried in the message.
                    long time = (long) msg.obj;
                    // A remaining value of exactly 0 leaves both countdown texts unchanged.
                    if (time!=0){
                        tv_count_down1.setText("预计 "+getTime(time)+" 结束");
                        tv_count_down2.setText(getTime(time));
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initViews() {
        ValidationUtils.setSystemBar(this,R.color.transparent_50);
        // Must be set before changeColor(0) below, which begins a transaction on this manager.
        manager = getSupportFragmentManager();
        // Heights are read in posted runnables because getHeight returns 0 before layout.
        ll_goods_detail_all.post(new Runnable() {
            @Override
            public void run() {
                goodsDetailHeight=ll_goods_detail_all.getHeight();
            }
        });
        ll_goods_name.post(new Runnable() {
            @Override
            public void run() {
                goodsDetailNameHeight=ll_goods_name.getHeight();
            }
        });
        myNestedScrollView.setMyScrollView(new MyNestedScrollView.MyScrollView() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // With a name block 120 px tall, a scroll to 150 hides ll_1 and shows ll_2;
                // scrolling back to 100 reverses it.
                if (t > goodsDetailNameHeight) {
                    ll_1.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                } else {
                    ll_1.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                }
                // Past the whole detail block the top tab bar replaces the bottom one, so only one
                // of the two is visible at a time.
                if (t > goodsDetailHeight) {
                    tab_goods_detail.setVisibility(View.VISIBLE);
                    tab_goods_detail_bottom.setVisibility(View.GONE);
                } else {
                    tab_goods_detail.setVisibility(View.GONE);
                    tab_goods_detail_bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        //报价记录
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_goods_detail_top.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the outer scroll view.
        rec_goods_detail_top.setNestedScrollingEnabled(false);
        //最新出价
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Latest bids are laid out three per row.
        rec_goods_detail_latest_bid.setLayoutManager(gridLayoutManager);
        rec_goods_detail_latest_bid.setNestedScrollingEnabled(false);
        //控制输入框
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int length = s.toString().length();
                // Strips one leading zero from texts longer than one character. Changing the
                // Editable calls this watcher again, so 005 becomes 05 and then 5, while a lone 0
                // is kept.
                if (length > 1) {
                    if (text.startsWith("0")) {
                        s.replace(0, 1, "");
                    }
                }
            }
        });
        tab_goods_detail.setTabMode(TabLayout.MODE_FIXED);
        tab_goods_detail_bottom.setTabMode(TabLayout.MODE_FIXED);
        // Both bars get the same titles in the same order, so index i means the same fragment on
        // either bar.
        for (String title: titles
                ) {
            tab_goods_detail.addTab(tab_goods_detail.newTab().setText(title));
            tab_goods_detail_bottom.addTab(tab_goods_detail_bottom.newTab().setText(title));
        }
        //默认选中
        changeColor(0);

        // Listeners are added after the initial changeColor(0), so that first selection does not
        // call back into onTabSelected.
        tab_goods_detail.setOnTabSelectedListener(this);
        tab_goods_detail_bottom.setOnTabSelectedListener(this);
    }

    private FragmentManager manager;
    private FragmentTransaction fragmentTransaction;
    @Override
    protected void initDatas() {
        Bundle bundle = getIntent().getExtras();
        goods_id = bundle.getInt("intent_goods_id", 0);
        LogUtils.e("goods_id = "+goods_id);

        user_id = SPUtils.getInstance().getInt("uid");

        // Stops a manager left from an earlier call before replacing it, so the activity holds at
        // most one manager.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // The client pings every 15 seconds and the manager is set to reconnect on its own.
        // Nothing connects until onResume calls startConnect.
        wsManager = new WsManager.Builder(this).client(
                new OkHttpClient().newBuilder().pingInterval(15, TimeUnit.SECONDS)
                        .retryOnConnectionFailure(true)
                        .build())
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();

        showDialog("请稍后...");
        // The dialog shown here is closed by success or fail, whichever handles the response.
        HttpHelper.api_goods_details(goods_id,this, this);
    }

    @Override
    protected void success(JSONObject object, String type, boolean succ) {
        // Every response closes the waiting dialog first, whatever its type.
        dismiss();
        switch (type){
            case "goods/details"://商品详情
                try {
                    // On a parse error goodsDetail keeps its previous value, which is null on
                    // first load, so taps that need it do nothing.
                    goodsDetail = ParseUtils.parseJsonObject(object.getString("data"), GoodsDetail.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "Collect/collect"://收藏
                try {
                    ToastUtils.showShort(object.getString("msg"));
                    // Flips the stored flag, the icon and the label together: 0 becomes 1 with
                    // 已收藏, and 1 becomes 0 with 收藏. Any other value changes nothing.
                    int is_collect = this.goodsDetail.getIs_collect();
                    if (is_collect==0){
                        goodsDetail.setIs_collect(1);
                        iv_collect.setImageResource(R.mipmap.follow_image);
                        tv_collect.setText("已收藏");
                    }else if (is_collect==1){
                        goodsDetail.setIs_collect(0);
                        iv_collect.setImageResource(R.mipmap.un_follow_image);
                        tv_collect.setText("收藏");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.ll_goods_detail_auctioneer,R.id.ll_auction_house,R.id.fl_auction_guide,R.id.ll_collect,
            R.id.ll_offer_record,R.id.rl_back,R.id.fl_home,R.id.ll_history_deal,R.id.ll_auction_submit,
            R.id.tv_minus,R.id.tv_add})
    public void onClick(View view) {
        // All bound click targets arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.rl_back://后退
                finish();
                break;
            case R.id.fl_home://首页
                Intent intent = new Intent(GoodsDetailActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing after starting MainActivity means this screen is not left behind it.
                finish();
                break;
            case R.id.ll_offer_record://报价记录
                if (goodsDetail!=null){
                    startActivity(new Intent(GoodsDetailActivity.this,OfferRecordActivity.class).putExtra("goods_id",goods_id));
                }
                break;
            case R.id.ll_history_deal://历史成交
                if (goodsDetail!=null){
                    startActivity(new Intent(GoodsDetailActivity.this,HistoryDealActivity.class).putExtra("goods_id",goods_id));
                }
                break;
            case R.id.ll_auction_house://进入拍卖行
                if (goodsDetail!=null){
                }
                break;
            case R.id.ll_collect://收藏
                // A user who is not logged in is sent to login. A logged-in user whose details
                // have not loaded gets nothing.
                boolean isLogin = SPUtils.getInstance().getBoolean("islogin");
                if (isLogin){
                    if (goodsDetail!=null){
                        showDialog("请稍后...");
                        HttpHelper.api_collect_collect(goods_id,this,this);
                    }
                }else {
                    startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_minus://减
                int numBeforeMinus = CommonFunction.bidCount(et_num.getText().toString());
                // Only a count of exactly 1 is left as it is, so 3 becomes 2 and 1 stays 1. The
                // plus case turns 4 into 5.
                if (numBeforeMinus != 1){
                    et_num.setText(String.valueOf(numBeforeMinus-1));
                }
                break;
            case R.id.tv_add://加
                int numBeforeAdd = CommonFunction.bidCount(et_num.getText().toString());
                et_num.setText(String.valueOf(numBeforeAdd+1));
                break;
            case R.id.ll_auction_submit://提交竞拍
                boolean islogin = SPUtils.getInstance().getBoolean("islogin");
                if (islogin){
                    showDialog("请稍后...");
                    user_id = SPUtils.getInstance().getInt("uid");
                    // The bid message carries the raw field text as frequency, while num keeps the
                    // trimmed count for the progress bar of later updates.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("type", "auction");
                        jsonObject.put("goods_id", goods_id);
                        jsonObject.put("user_id", user_id);
                        jsonObject.put("frequency", et_num.getText().toString());
                        num=CommonFunction.bidCount(et_num.getText().toString().trim());
                        // The field goes back to 1 and the dialog closes right after sending,
                        // without waiting for any server reply.
                        et_num.setText("1");
                        wsManager.sendMessage(jsonObject.toString());
                        dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // Without login the socket is stopped before login opens. onResume starts it
                    // again when the user returns.
                    if (wsManager !=null){
                        wsManager.stopConnect();
                    }
                    startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.fl_auction_guide://拍卖指南
                ToastUtils.showShort("竞拍指南");
                break;
            case R.id.ll_goods_detail_auctioneer://跳转到拍卖师
                startActivity(new Intent(GoodsDetailActivity.this,AuctioneerActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //图片滚动
        goods_detail_banner.startAutoPlay();
        //启动webSocket连接
        wsManager.setWsStatusListener(new MyWsStatusListener());
        // A fresh listener is set and the connection started on every resume. This relies on
        // initDatas having built wsManager.
        wsManager.startConnect();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto play stops here and restarts in onResume.
        goods_detail_banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the socket, cancelling the timer and removing queued what 0 and what 1 messages
        // keeps pending updates and ticks from being handled after destroy.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        if (handler!=null){
            handler.removeMessages(0);
            handler.removeMessages(1);
        }
    }

    /**
     * Socket callbacks. Only onOpen and the text onMessage drive the screen; the others log the
     * connection state.
     */
    private class MyWsStatusListener extends WsStatusListener {

        @Override
        public void onOpen(Response response) {
            super.onOpen(response);

            LogUtils.e("WsManager-----onOpen 服务器连接成功");
            try {
                // On every open of the connection, subscribes to this item with add_goods, adding
                // user_id only when logged in.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "add_goods");
                jsonObject.put("goods_id", goods_id);
                boolean islogin = SPUtils.getInstance().getBoolean("islogin");
                if (islogin){
                    user_id = SPUtils.getInstance().getInt("uid");
                    jsonObject.put("user_id", user_id);
                }
                wsManager.sendMessage(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.e("WsManager-----onMessage " + text);

            try {
                JSONObject jsonObject = new JSONObject(text);
                // A text without a type field throws JSONException and is only logged. getGoods
                // with code 1 is parsed and handed to handler as what 0, and any other code shows
                // the server's msg.
                if (jsonObject.getString("type").equals("getGoods")){
                    if (jsonObject.getInt("code")==1) {
                        GoodsDetailSocketBean goodsDetailSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"),GoodsDetailSocketBean.class);
                        Message message = new Message();
                        message.what =0;
                        message.obj = goodsDetailSocketBean;
                        handler.sendMessage(message);
                    } else {
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                }else if (jsonObject.getString("type").equals("okgoods")){
                    //报价结果
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
            // Binary frames are only logged as hex.
            LogUtils.e("WsManager-----onMessage " + bytes.hex());
        }

        @Override
        public void onReconnect() {
            super.onReconnect();
            LogUtils.e("WsManager-----onReconnect 服务器重连接中...");
        }

        @Override
        public void onClosing(int code, String reason) {
            super.onClosing(code, reason);
            LogUtils.e("WsManager-----onClosing 服务器连接关闭中...");
        }

        @Override
        public void onClosed(int code, String reason) {
            super.onClosed(code, reason);
            LogUtils.e("WsManager-----onClosed 服务器连接已关闭");

        }

        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            LogUtils.e("WsManager-----onFailure 服务器连接失败");
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Either tab bar lands here, and changeColor then selects the same index on both bars.
        changeColor(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Starts at -1 so the first initFragment call always commits. After that, a repeated index
     * does nothing.
     */
    private int lastChecked = -1;

    private void initFragment(int index) {
        // A transaction is begun on every call but committed only when the index changes.
        fragmentTransaction = manager.beginTransaction();
        switch (index) {
            case ONE:
                if (lastChecked != ONE) {
                    lastChecked = ONE;
                    // Each fragment is added to fl_goods once, on first use, and afterwards only
                    // shown, so it keeps its state while hidden.
                    if (historyDealFragment == null) {
                        historyDealFragment = new HistoryDealFragment();
                        fragmentTransaction.add(R.id.fl_goods, historyDealFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(historyDealFragment);
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // state has been saved.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case TWO:
                if (lastChecked != TWO) {
                    lastChecked = TWO;
                    if (goodsDetailCommentFragment == null) {
                        goodsDetailCommentFragment = new GoodsDetailCommentFragment();
                        fragmentTransaction.add(R.id.fl_goods, goodsDetailCommentFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(goodsDetailCommentFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case THREE:
                if (lastChecked != THREE) {
                    lastChecked = THREE;
                    if (productDetailsFragment == null) {
                        productDetailsFragment = new ProductDetailsFragment();
                        fragmentTransaction.add(R.id.fl_goods, productDetailsFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(productDetailsFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Hides every fragment created so far. The caller then shows the chosen one in the same
        // transaction.
        if (historyDealFragment != null) {
            transaction.hide(historyDealFragment);
        }
        if (goodsDetailCommentFragment != null) {
            transaction.hide(goodsDetailCommentFragment);
        }
        if (productDetailsFragment != null) {
            transaction.hide(productDetailsFragment);
        }
    }

    /**
     * 选中tablayout切换颜色
     */
    private void changeColor(int id) {
        // Selecting tabs below fires onTabSelected for the other bar, which re-enters this method.
        // initFragment then returns early because lastChecked already matches, and selecting an
        // already selected tab reports a reselect, so the calls stop.
        initFragment(id);
        switch (id) {
            case ONE:
                tab_goods_detail_bottom.getTabAt(0).select();
                tab_goods_detail.getTabAt(0).select();
                break;
            case TWO:
                tab_goods_detail_bottom.getTabAt(1).select();
                tab_goods_detail.getTabAt(1).select();
                break;
            case THREE:
                tab_goods_detail_bottom.getTabAt(2).select();
                tab_goods_detail.getTabAt(2).select();
                break;
        }
    }
}
