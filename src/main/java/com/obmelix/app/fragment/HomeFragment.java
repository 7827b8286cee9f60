/*
 * Builds a pull-to-refresh home screen with a banner, a vertically scrolling marquee, several
 * product lists and a three-tab section, filled from one home/index response and kept current by a
 * websocket. initView sets up the layout managers, marquee and tab fragments, and initData opens
 * the socket and sends the request. success parses the reply into home and routes each
 * advertisement block by its show code to a list. getMessage then patches matching items in home
 * and reposts guess updates on EventBus. Clicks open other screens or call the host's OnClickMore,
 * and the lifecycle methods pause the banner and marquee and close the socket.
 */
package com.obmelix.app.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.AutoVerticalScrollTextView;
import cc.ibooker.ztextviewlib.AutoVerticalScrollTextViewUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.activity.H5Activity;
import com.obmelix.app.activity.HomePeopleActivity;
import com.obmelix.app.activity.RechargeCenterActivity;
import com.obmelix.app.activity.SearchActivity;
import com.obmelix.app.activity.ThirtySecondAuctionActivity;
import com.obmelix.app.activity.WebActivity;
import com.obmelix.app.adapter.HomeHottingAdapter;
import com.obmelix.app.adapter.ItemHomeEveryDayAdapter;
import com.obmelix.app.adapter.ItemHomeNewPeople2Adapter;
import com.obmelix.app.adapter.ItemHomeNewPeopleAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoodsClassification;
import com.obmelix.app.bean.H5;
import com.obmelix.app.bean.Home;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.bean.event.HomeEvent;
import com.obmelix.app.dialog.ShareDialog;
import com.obmelix.app.fragment.home.HomeLikeFragment;
import com.obmelix.app.fragment.home.HomeMyAuctionFragment;
import com.obmelix.app.fragment.home.HomeMyCollectionFragment;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.listener.AppBarStateChangeListener;
import com.obmelix.app.listener.MyWsStatusListener;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.MySmartRefreshLayout;
import com.rabtman.wsmanager.WsManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener, MyWsStatusListener.MySocket {

    /**
     * Views filled in by the ViewBinder; they become null after unbind.
     */
    @Bind(R.id.coordinator)
    CoordinatorLayout coordinator;
    @Bind(R.id.appbar_home)
    AppBarLayout appbar_home;
    @Bind(R.id.tl_custom)
    Toolbar tl_custom;
    @Bind(R.id.home_refresh)
    MySmartRefreshLayout home_refresh;
    @Bind(R.id.home_banner)
    XBanner home_banner;
    @Bind(R.id.rec_new_people)
    RecyclerView rec_new_people;
    @Bind(R.id.rec_new_people2)
    RecyclerView rec_new_people2;
    @Bind(R.id.rec_hotting)
    RecyclerView rec_hotting;
    @Bind(R.id.rec_every_day)
    RecyclerView rec_every_day;
    @Bind(R.id.tl_7)
    CommonTabLayout tl_7;
    @Bind(R.id.astv_home)
    AutoVerticalScrollTextView astv_home;

    /**
     * Tab order here must match the order fragments are added below, since tab index i shows
     * fragments.get(i).
     */
    private String[] titles = {"猜你喜欢", "我正在拍", "我的收藏"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Last parsed home/index payload; null until the first success, and getMessage ignores socket
     * messages while it is null.
     */
    private Home home;
    private GoodsClassification goodsClassification;
    /**
     * Set by the host through setOnClickMore; when null, the clicks that use it do nothing.
     */
    private OnClickMore onClickMore;
    private HomeLikeFragment homeLikeFragment;
    private HomeMyAuctionFragment homeMyAuctionFragment;
    private HomeMyCollectionFragment homeMyCollectionFragment;
    /**
     * Kept as a field because success installs its span lookup after the response arrives.
     */
    private GridLayoutManager everyDayLayoutManager;
    /**
     * Socket connection; initData replaces it and onDestroy stops it.
     */
    private WsManager wsManager;
    private AutoVerticalScrollTextViewUtil scrollTextUtil;
    /**
     * names, goods and price are parallel: entry i of each forms one marquee line, and the loop
     * runs over names.length, so the other two must be at least as long (all three hold 13
     * entries).
     */
    private String[] names = {"135****6790", "影", "变形金刚", "Maren", "135****8888", "死不足惜", "淡忘那伤", "Margaret", "136****6038", "梨花末央", "逃离回忆", "Marmara", "138****6675",};
    private String[] goods = {"国宝生肖金条套装2g*12", "Apple ipone 8 plus 64G 颜色随机", "Apple iphone 7 128G 颜色随机", "周大福儿童长命锁吊坠F173831约6.6g", "Apple iphone 7 plus 128G 颜色随机", "中国黄金 AU9999金条20g", "周大福小鹿吊坠F188442约1.9g", "周大福F159716约6.9g弥勒佛吊坠", "周大福黄金耳钉F161074约2g", "周大福黄金戒指F156901约1.9g", "施华洛世奇 remix手链 隐形磁扣 颜色随机", "天王女表LS31009P.CPW.W", "天王表GS5977S.D.LU.U",};
    private double[] price = {9020, 7357, 5059, 2644, 7279, 6312, 782, 2770, 819, 773, 1024, 1099, 1264};
    MyWsStatusListener myWsStatusListener;

    /**
     * Created in success for the show-4 block; getMessage redraws it and onDestroy cancels its
     * timer.
     */
    private HomeHottingAdapter hottingAdapter;


    @Override
    protected int getResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar so the immersive status bar leaves room for it.
        mImmersionBar.titleBar(R.id.tl_custom)
                .init();
    }

    @Override
    protected void initView() {

        // Load-more is disabled, so only a pull-down reaches onRefresh.
        home_refresh.setEnableAutoLoadMore(false);
        home_refresh.setEnableLoadMoreWhenContentNotFull(false);
        home_refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        home_refresh.setOnRefreshListener(this);

        GridLayoutManager newPeopleLayoutManager = new GridLayoutManager(getActivity(), 3);
        rec_new_people.setLayoutManager(newPeopleLayoutManager);

        GridLayoutManager newPeopleLayoutManager2 = new GridLayoutManager(getActivity(), 3);
        rec_new_people2.setLayoutManager(newPeopleLayoutManager2);

        LinearLayoutManager hottingLayoutManager = new LinearLayoutManager(getActivity());
        hottingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rec_hotting.setLayoutManager(hottingLayoutManager);

        // 23 spans per row let the every-day items take uneven widths; see the span lookup in
        // success.
        everyDayLayoutManager = new GridLayoutManager(getActivity(), 23);
        rec_every_day.setLayoutManager(everyDayLayoutManager);

        // The toolbar is hidden only when the app bar is fully collapsed; the expanded and
        // in-between states both show it.
        appbar_home.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    LogUtils.e("展开");
                    tl_custom.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    LogUtils.e("折叠");
                    tl_custom.setVisibility(View.GONE);

                } else {
                    //中间状态
                    LogUtils.e("中间");
                    tl_custom.setVisibility(View.VISIBLE);
                }
            }
        });

        //轮播要播放的内容
        ArrayList<CharSequence> strings = new ArrayList<>();
        // For i = 0, price[0] is a double, so concatenation yields the amount as 9020.0 between
        // the fixed Chinese text, names[0] and goods[0].
        for (int i = 0; i < names.length; i++) {
            strings.add("恭喜用户" + names[i] + "以￥" + price[i] + "元获得" + goods[i]);
        }
        // Each line is shown for 5000 ms; onResume calls start again and onStop stops it, so this
        // must run before the first onResume.
        scrollTextUtil = new AutoVerticalScrollTextViewUtil(astv_home, strings);
        scrollTextUtil.setDuration(5000).start();//设置轮播时间

        ///////////////////// 二级选项卡
        for (int i = 0; i < titles.length; i++) {
            // One tab entity per title, in title order.
            mTabEntities.add(new TabEntity(titles[i]));
        }

        homeLikeFragment = new HomeLikeFragment();
        homeMyAuctionFragment = new HomeMyAuctionFragment();
        homeMyCollectionFragment = new HomeMyCollectionFragment();

        fragments.add(homeLikeFragment);
        fragments.add(homeMyAuctionFragment);
        fragments.add(homeMyCollectionFragment);

        // The tab layout shows the selected fragment inside fl_home, using the three fragments in
        // the order they were added.
        tl_7.setTabData(mTabEntities, getActivity(), R.id.fl_home, fragments);

    }

    @Override
    protected void initData() {

        // Stops any earlier socket first, so calling initData again does not leave two live
        // connections.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // OkHttp pings every 5 seconds to keep the connection alive and notice when it drops, and
        // needReconnect lets the manager reconnect after a loss.
        wsManager = new WsManager.Builder(getActivity())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build())
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();
        myWsStatusListener = new MyWsStatusListener(false, wsManager, null);
        // The listener passes incoming text to getMessage through this callback.
        myWsStatusListener.setMySocket(this);
        wsManager.setWsStatusListener(myWsStatusListener);
        wsManager.startConnect();

        // The dialog is closed by dismiss in success, fail or netError, whichever handles the
        // reply.
        showDialog("请稍后...");
        // The reply comes back through success or fail with the type "home/index".
        HttpHelper.api_home_index(this, this);

    }


    @OnClick({R.id.ll_100_to_200, R.id.rl_people, R.id.tl_custom, R.id.rl_home_hotting, R.id.ll_more, R.id.ll_top_ten, R.id.ll_all_back, R.id.ll_share, R.id.ll_shitu, R.id.ll_sign, R.id.ll_tsd, R.id.iv_rocket, R.id.ll_assistant, R.id.ll_recharge})
    public void onClick(View view) {
        // Each case matches one id bound in the ViewBinder; an id with no case is ignored.
        switch (view.getId()) {

            case R.id.tl_custom:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_more:
                if (onClickMore != null) {
                    // The host decides what the argument means; this class only passes the numbers
                    // through.
                    onClickMore.clickMore(1);
                }
                break;
            case R.id.rl_people:
            case R.id.ll_top_ten:
                // Two entries share this screen and pass the current home, which is still null
                // before the first successful load.
                startActivity(new Intent(getActivity(), HomePeopleActivity.class).putExtra("home", home));
                break;
            case R.id.ll_shitu:
                // The page address is a fixed base with the stored token appended; the sign page
                // below follows the same pattern.
                startActivity(new Intent(getActivity(), H5Activity.class).putExtra("title", WebTitle.SHITU.getName()).putExtra("url", H5.PRENTICE.getName() + SPUtils.getInstance().getString("token")));
                break;
            case R.id.ll_sign:
                startActivity(new Intent(getActivity(), H5Activity.class).putExtra("title", WebTitle.SIGN.getName()).putExtra("url", H5.SIGN.getName() + SPUtils.getInstance().getString("token")));
                break;
            case R.id.ll_tsd:
                startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                break;
            case R.id.ll_assistant:
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("title", WebTitle.PROBLEM.getName()).putExtra("url", "http://help.shop.example/article/index/problem"));
                break;
            // Opens the same screen as ll_tsd.
            case R.id.iv_rocket:
                startActivity(new Intent(getActivity(), ThirtySecondAuctionActivity.class));
                break;
            case R.id.rl_home_hotting:
                if (onClickMore != null) {
                    // Both this case and ll_all_back call the two-argument form with first value
                    // 3, and differ only in the second.
                    onClickMore.clickMore(3, 1);
                }
                break;
            case R.id.ll_all_back:
                if (onClickMore != null) {
                    onClickMore.clickMore(3, 2);
                }
                break;
            case R.id.ll_recharge:
                // Opens the recharge screen with a code extra of 1.
                startActivity(new Intent(getActivity(), RechargeCenterActivity.class).putExtra("code", 1));
                break;
            case R.id.ll_share:
                //分享注册新人
                ShareDialog shareDialog=new ShareDialog(getActivity(),1,"http://share.shop.example/index/downloads/index.html");
                shareDialog.show();
                break;
            case R.id.ll_100_to_200:
                startActivity(new Intent(getActivity(), H5Activity.class).putExtra("title", WebTitle.SC.getName()).putExtra("url", "http://pay.shop.example/recharge/recharge.html"));
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "home/index":
                try {
                    // Refresh is finished before parsing, so the header stops even if parsing
                    // later throws.
                    home_refresh.finishRefresh();
                    home = ParseUtils.parseJsonObject(data.getString("data"), Home.class);

                    // The models passed to setData only set the page count; the adapter below
                    // loads each image from home by position.
                    home_banner.setData(home.getBanner(), null);
                    home_banner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            GlideImgLoader.showLong(getActivity(), (ImageView) view, home.getBanner().get(position).getImg());
                        }
                    });
                    home_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, int position) {
                        }
                    });
                    // Collects the show-1 entries of every show-1 block across the whole loop. For
                    // inner shows [1, 2, 1], it grows to two beans, and the second adapter built
                    // holds both.
                    List<Home.AdvertisementBean.TypeBean> list = new ArrayList<>();
                    list.clear();
                    for (int i = 0; i < home.getAdvertisement().size(); i++) {
                        // Block codes: 1 holds typed groups, 3 feeds the every-day grid and 4
                        // feeds the hotting list; any other code is skipped.
                        switch (home.getAdvertisement().get(i).getShow()) {
                            case 1:
                                List<Home.AdvertisementBean.TypeBean> types = home.getAdvertisement().get(i).getType();

                                for (int j = 0; j < types.size(); j++) {
                                    int showType = types.get(j).getShow();
                                    LogUtils.e("showType000 = " + showType);
                                    switch (showType) {
                                        case 1:
                                            LogUtils.e("showType111 = " + showType);
                                            LogUtils.e("首页 = "+types.get(j).getClass_name());
                                            LogUtils.e("types = "+types.toString());
                                            // Copies only id, parent id, name and image into a new
                                            // bean; other fields of the source are not carried
                                            // over.
                                            Home.AdvertisementBean.TypeBean typeBean = new Home.AdvertisementBean.TypeBean();
                                            typeBean.setClass_id(types.get(j).getClass_id());
                                            typeBean.setPid(types.get(j).getPid());
                                            typeBean.setClass_name(types.get(j).getClass_name());
                                            typeBean.setClass_img(types.get(j).getClass_img());
                                            list.add(typeBean);
                                            ItemHomeNewPeople2Adapter newPeopleAdapter2 = new ItemHomeNewPeople2Adapter(R.layout.item_home_new_people2, list);
                                            rec_new_people2.setAdapter(newPeopleAdapter2);
                                            newPeopleAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Any tapped item opens the same screen with the
                                                    // whole home, whatever its position.
                                                    startActivity(new Intent(getActivity(), HomePeopleActivity.class).putExtra("home", home));
                                                }
                                            });
                                            break;
                                        case 2:
                                            // An inner show of 2 feeds rec_new_people with that
                                            // type's own item list.
                                            ItemHomeNewPeopleAdapter newPeopleAdapter = new ItemHomeNewPeopleAdapter(R.layout.item_home_new_people, types.get(j).getList());
                                            rec_new_people.setAdapter(newPeopleAdapter);
                                            newPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    startActivity(new Intent(getActivity(), HomePeopleActivity.class).putExtra("home", home));
                                                }
                                            });
                                            break;

                                    }
                                }
                                break;

                            case 3:
                                ItemHomeEveryDayAdapter everyDayAdapter = new ItemHomeEveryDayAdapter(R.layout.item_home_every_day, home.getAdvertisement().get(i).getList());
                                rec_every_day.setAdapter(everyDayAdapter);
                                // With 23 spans, positions 0 and 1 take 14 + 9 = 23 to fill the
                                // first row, and positions 2 to 4 take 8 + 8 + 7 = 23 to fill the
                                // second; other positions return 0.
                                everyDayLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        int size = 0;
                                        switch (position) {
                                            case 0:
                                                size = 14;
                                                break;
                                            case 1:
                                                size = 9;
                                                break;
                                            case 2:
                                            case 3:
                                                size = 8;
                                                break;
                                            case 4:
                                                size = 7;
                                                break;

                                        }
                                        return size;
                                    }
                                });
                                break;
                            case 4:
                                // The adapter is built on the show-4 block's list, the same list
                                // that getMessage later updates in place.
                                hottingAdapter = new HomeHottingAdapter(R.layout.item_home_hotting, home.getAdvertisement().get(i).getList());
                                rec_hotting.setAdapter(hottingAdapter);
                                break;
                        }
                    }

                    //发送竞猜内容(websocket更新)
                    EventBus.getDefault().post(home.getSpeculate());
                    //设置默认tablayout
                    tl_7.setCurrentTab(0);


                } catch (Exception e) {
                    // Any failure, including missing lists in the payload, is only printed;
                    // sections set before it stay on screen.
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // Passing false marks the pull-down as failed.
        home_refresh.finishRefresh(false);
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        // The base class handles the error first; then an empty GoodsClassification list is posted
        // so its EventBus subscribers get an empty result.
        super.netError();
        EventBus.getDefault().post(new ArrayList<GoodsClassification>());
        home_refresh.finishRefresh(false);
        dismiss();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as initData but reuses the existing socket.
        showDialog("请稍后...");
        HttpHelper.api_home_index(this, this);

    }

    /**
     * Stored for later clicks; it can be set or replaced at any time.
     */
    public void setOnClickMore(OnClickMore onClickMore) {
        this.onClickMore = onClickMore;
    }

    @Override
    public void getMessage(String text) {
        // A message counts only if its type is "sendAll" and its code is 1; a missing key throws
        // JSONException, which is printed and the message dropped.
        try {
            JSONObject jsonObject = new JSONObject(text);
            if (jsonObject.getString("type").equals("sendAll")) {
                if (jsonObject.getInt("code") == 1) {
                    HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                    if (home != null) {
                        for (Home.AdvertisementBean ad : home.getAdvertisement()) {
                            switch (ad.getShow()) {
                                case 4:
                                    // Scans every item in each show-4 block, so every item with
                                    // the matching order id is updated.
                                    for (int i = 0; i < ad.getList().size(); i++) {
                                        Home.AdvertisementBean.TypeBean.ListBean listBean = ad.getList().get(i);
                                        if (listBean.getOrder_id() == homeSocketBean.getOrder_id()) {
                                            ad.getList().get(i).setCountdown(homeSocketBean.getCountdown());
                                            ad.getList().get(i).setCurrent(homeSocketBean.getCurrent());
                                            ad.getList().get(i).setBidder(homeSocketBean.getBidder());
                                            // The adapter is redrawn on the UI thread because this
                                            // callback comes from the socket listener.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hottingAdapter.notifyDataSetChanged();
                                                }
                                            });
                                        }
                                    }
                                    break;
                            }
                        }
                        // Each guess entry with the matching order id posts its own HomeEvent
                        // built from the socket data.
                        for (Home.SpeculateBean sp : home.getSpeculate()) {
                            if (sp.getOrder_id() == homeSocketBean.getOrder_id())
                            {
                                EventBus.getDefault().post(new HomeEvent(homeSocketBean.getOrder_id(),homeSocketBean.getCurrent(),homeSocketBean.getIs_success(),homeSocketBean.getCountdown(),homeSocketBean.getBidder(),homeSocketBean.getBidders()));

                            }
                        }

                    }

                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // The socket is stopped and the hotting adapter's timer cancelled, so neither keeps
        // running for this fragment.
        super.onDestroy();
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        if (hottingAdapter!=null){
            hottingAdapter.cancelTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        home_banner.startAutoPlay();
        scrollTextUtil.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        home_banner.stopAutoPlay();
        scrollTextUtil.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so shares started from ShareDialog can report back.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }
}
