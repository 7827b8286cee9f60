/*
 * Shows the thirty-second auction screen in one of two modes. initDatas registers with EventBus
 * and requests the page data. A "Seconds/get_page" reply fills a static scroll view with goods
 * info, three times and a countdown whose end requests all goods. A "Seconds/index" reply instead
 * shows a vertical pager with one ThirtySecondFragment per parsed item. Messages 0 and 1 sent to
 * handler, from page creation and from ThirtySecondEvent codes, decide whether that pager may
 * scroll.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.TSdPageBean;
import com.obmelix.app.bean.ThirtySecond;
import com.obmelix.app.bean.event.ThirtySecondEvent;
import com.obmelix.app.fragment.thirtysecond.ThirtySecondFragment;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.MyCountDownTimer;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ThirtySecondAuctionActivity extends BaseActivity {
    @Bind(R.id.vertical_viewpager)
    VerticalViewPager vertical_viewpager;
    @Bind(R.id.nsv)
    NestedScrollView nsv;
    @Bind(R.id.iv_tsd_goods_image)
    ImageView iv_tsd_goods_image;
    @Bind(R.id.tv_tsd_buy_info)
    TextView tv_tsd_buy_info;
    @Bind(R.id.tv_time1)
    TextView tv_time1;
    @Bind(R.id.tv_tsd_countdown)
    TextView tv_tsd_countdown;
    @Bind(R.id.tv_time2)
    TextView tv_time2;
    @Bind(R.id.tv_time3)
    TextView tv_time3;
    private List<ThirtySecond> list = new ArrayList<>();
    private MyCountDownTimer myCountDownTimer;
    private boolean flag = false;
    /**
     * Holds only the most recently created page, since every getItem call reassigns it.
     */
    private ThirtySecondFragment thirtySecondFragment;
    /**
     * Scroll toggles go through this Handler so that setScroll runs on the thread that created it,
     * where the activity is built, whatever thread asked for the change; what 0 locks vertical
     * paging, 1 unlocks it, and other values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    vertical_viewpager.setScroll(false);
                    break;
                case 1:
                    vertical_viewpager.setScroll(true);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_thirty_second_auction;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar_thirty_second).init();
    }

    @Override
    protected void initDatas() {
        // Paired with the unregister in onDestroy, so onPostEventBus only receives
        // ThirtySecondEvent while the activity is alive; the dialog shown next is closed at the
        // top of both success and fail.
        EventBus.getDefault().register(this);
        showDialog("请稍后...");
        HttpHelper.api_seconds_get_page(this, this);
    }


    @OnClick({R.id.fl_tsa, R.id.tv_tsa, R.id.fl_back})
    public void onClick(View view) {
        // fl_tsa and tv_tsa share one action, opening ThirtySecondDetailActivity, while fl_back
        // finishes the screen; any other id does nothing.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.fl_tsa:
            case R.id.tv_tsa:
                startActivity(new Intent(this, ThirtySecondDetailActivity.class));
                break;
        }
    }


    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Closes the dialog before any branch runs, so it goes away for every reply type,
        // including types with no case here.
        dismiss();
        switch (type) {
            case "Seconds/index":
                try {
                    LogUtils.e("30s = "+data.toString());
                    // Pager mode is chosen before parsing; the adapter is only set when the parsed
                    // list has at least one item.
                    vertical_viewpager.setVisibility(View.VISIBLE);
                    nsv.setVisibility(View.GONE);
                    list = ParseUtils.parseJsonArray(data.getString("data"),
                            ThirtySecond.class);
                    if (list != null && list.size() > 0) {
                        vertical_viewpager.setOffscreenPageLimit(list.size());
                        vertical_viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Each page gets a fresh fragment carrying its ThirtySecond item
                                // under "bean"; creating a page whose item has order_info locks
                                // paging (message 0) and one without unlocks it (message 1), so
                                // the page created last sets the scroll state until a
                                // ThirtySecondEvent changes it.
                                thirtySecondFragment = new ThirtySecondFragment();
                                if (list.get(position).getOrder_info() != null) {
                                    handler.sendEmptyMessage(0);
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", list.get(position));
                                thirtySecondFragment.setArguments(bundle);
                                return thirtySecondFragment;
                            }

                            @Override
                            public int getCount() {
                                return list.size();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "Seconds/get_page":
                // "Seconds/get_page" shows the static summary in nsv in place of the pager.
                vertical_viewpager.setVisibility(View.GONE);
                nsv.setVisibility(View.VISIBLE);
                try {
                    TSdPageBean tSdPageBean = ParseUtils.parseJsonObject(data.getString("data"), TSdPageBean.class);
                    GlideImgLoader.showShort(this, iv_tsd_goods_image, tSdPageBean.getGoods_info().getLogo());
                    // The summary text is built as "￥" + goods_price + " 拍得" + goods_name, e.g.
                    // price 12.5 and name Cup give "￥12.5 拍得Cup".
                    tv_tsd_buy_info.setText("￥" + tSdPageBean.getGoods_info().getGoods_price() + " 拍得" + tSdPageBean.getGoods_info().getGoods_name());
                    tv_time1.setText(tSdPageBean.getPrev_time());
                    tv_time2.setText(tSdPageBean.getNext_time());
                    tv_time3.setText(tSdPageBean.getNexts_time());
                    // getLong_time is scaled by 1000 into milliseconds with a 1000 ms interval,
                    // e.g. 45 gives a 45000 ms countdown shown in tv_tsd_countdown.
                    myCountDownTimer = new MyCountDownTimer(tv_tsd_countdown, tSdPageBean.getLong_time() * 1000, 1000);
                    myCountDownTimer.start();
                    // When the countdown ends the activity requests all goods, the same call that
                    // fail makes when "Seconds/get_page" errors.
                    myCountDownTimer.setFinish(new MyCountDownTimer.Finish() {
                        @Override
                        public void finish() {
                            HttpHelper.api_seconds_allgoods(ThirtySecondAuctionActivity.this, ThirtySecondAuctionActivity.this);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        // A failed "Seconds/index" closes the screen, a failed "Seconds/get_page" falls back to
        // requesting all goods, and other types only lose the dialog.
        switch (type) {
            case "Seconds/index":
                finish();
                break;
            case "Seconds/get_page":
                HttpHelper.api_seconds_allgoods(this, this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        list.clear();
        // Cancelling stops the countdown so its finish callback cannot send a request for an
        // activity being destroyed; the null check covers the case where no "Seconds/get_page"
        // reply ever arrived.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * POSTING delivers on whatever thread posts the event, which is why the scroll change is
     * handed to handler; codes other than 0 and 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(ThirtySecondEvent tsdEvent) {
        LogUtils.e("EventBus = "+tsdEvent.toString());
        if (tsdEvent.getCode() == 0) {
            handler.sendEmptyMessage(0);
        } else if (tsdEvent.getCode() == 1) {
            handler.sendEmptyMessage(1);
        }
    }
}
