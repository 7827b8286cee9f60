/*
 * Shows the user's running auctions in a two-column paged list and keeps each row's countdown and
 * current value up to date from a websocket. List loading goes through api_my_order with first
 * argument 1 and returns to success, fail or netError; a shared page counter and the myAuctions
 * list carry state between these calls. After each successful list reply, that reply's order ids
 * are sent over the socket as an "addorders" message, and this fragment is handed to the status
 * listener as its MySocket. Pushed "sendList" messages then update the matching rows in
 * getMessage. The socket is opened in initData and stopped in onDestroy.
 */
package com.obmelix.app.fragment.my_auction;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.adapter.MyAuctioningAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.listener.MyWsStatusListener;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.SpacesItemDecoration;
import com.rabtman.wsmanager.WsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAuctioningFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyWsStatusListener.MySocket, MyAuctioningAdapter.GoPay {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_auction)
    SmartRefreshLayout refresh_my_auction;
    @Bind(R.id.rec_my_auction)
    RecyclerView rec_my_auction;
    private MyAuctioningAdapter adapter;
    private int page = 1;
    /**
     * Holds one socket connection per fragment; it is replaced in initData and stopped in
     * onDestroy.
     */
    private WsManager wsManager;
    private MyWsStatusListener myWsStatusListener;
    private List<MyAuction> myAuctions = new ArrayList<>();

    @Override
    public void onDestroy() {
        // Stops the pings and reconnect attempts set up in initData once the fragment is
        // destroyed.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getResource() {
        LogUtils.e("getResource");
        return R.layout.fragment_my_auction;
    }

    @Override
    protected void initView() {
        LogUtils.e("initView");
        refresh_my_auction.setEnableAutoLoadMore(false);
        refresh_my_auction.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_auction.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_auction.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_auction.setOnRefreshLoadMoreListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rec_my_auction.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) rec_my_auction.getItemAnimator()).setSupportsChangeAnimations(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10), false);
        rec_my_auction.addItemDecoration(spacesItemDecoration);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        // Tapping the empty or error view reloads page 1 and installs a new adapter over the same
        // rows.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order(1, page, MyAuctioningFragment.this, MyAuctioningFragment.this);
                adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
                adapter.setGoPay(MyAuctioningFragment.this);
                adapter.setCode(0);
                rec_my_auction.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onPause() {
        LogUtils.e("onPause ");
        super.onPause();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.e("setUserVisibleHint " + isVisibleToUser);
        // Each time the fragment becomes visible, page 1 is requested again without a progress
        // dialog.
        if (isVisibleToUser) {
            page = 1;
            HttpHelper.api_my_order(1, page, MyAuctioningFragment.this, MyAuctioningFragment.this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        LogUtils.e("initData ");
        // Any earlier manager is stopped first, so a repeated initData does not leave two live
        // connections.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // OkHttp pings every 5 seconds and retries failed connections, and needReconnect has
        // WsManager reconnect after the connection drops.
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
        wsManager.setWsStatusListener(myWsStatusListener);
        wsManager.startConnect();
        adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
        adapter.setGoPay(this);
        adapter.setCode(0);
        rec_my_auction.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        loadingLayout.showContent();
        dismiss();
        switch (type) {
            case "order/order":
                LogUtils.e("我的竞拍 = " + data.toString());

                try {
                    List<MyAuction> list = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
                    // A non-empty page 1 replaces the rows and later pages append to them; an
                    // empty reply leaves the rows as they are.
                    if (list.size() > 0) {
                        if (page == 1) {
                            myAuctions.clear();
                        }
                        myAuctions.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    if (myAuctions.size() == 0) {
                        loadingLayout.showEmpty();
                    }
                    refresh_my_auction.finishLoadMore();
                    refresh_my_auction.finishRefresh();
                    // The ids come from this reply only, not the whole list, so each page's orders
                    // are announced as the page loads. For example, ids 12 and 15 give the text
                    // "[12, 15]", which becomes "12, 15" once the brackets are removed.
                    List<Integer> order_ids = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        order_ids.add(list.get(i).getOrder_id());
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "addorders");
                    jsonObject.put("order_ids", order_ids.toString().replace("[", "").replace("]", ""));
                    wsManager.sendMessage(jsonObject.toString());
                    // This is set on every list reply, always to this same fragment.
                    myWsStatusListener.setMySocket(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        refresh_my_auction.finishRefresh(false);
        refresh_my_auction.finishLoadMore(false);
        if (myAuctions.size() == 0) {
            loadingLayout.showEmpty();
        }
        // Rolls back the increment from onLoadMore. For example, a failed page 2 resets page to 1,
        // and the next pull asks for page 2 again.
        if (page > 1) {
            page--;
        }
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        // The error view is shown only when no rows are loaded; existing rows stay visible.
        if (myAuctions.size() == 0) {
            loadingLayout.showError();
        }
        refresh_my_auction.finishRefresh(false);
        refresh_my_auction.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        showDialog("请稍后...");
        HttpHelper.api_my_order(1, page, MyAuctioningFragment.this, MyAuctioningFragment.this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the rows before the request means a failed refresh ends on the no-data or error
        // view.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order(1, page, MyAuctioningFragment.this, MyAuctioningFragment.this);
    }


    @Override
    public void getMessage(String txt) {
        LogUtils.e("正在拍 = " + txt);
        try {
            JSONObject jsonObject = new JSONObject(txt);
            // A message must carry code and type, or the JSONException skips it. Code 1 with type
            // "sendList" is an update for one order, code 1 with any other type is ignored, and
            // any other code shows the message text.
            int code = jsonObject.getInt("code");
            String type = jsonObject.getString("type");
            if (code == 1) {
                if (type.equals("sendList")) {
                    HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                    if (myAuctions != null && myAuctions.size() > 0) {
                        for (int i = 0; i < myAuctions.size(); i++) {
                            MyAuction myAuction = myAuctions.get(i);
                            // Each row with the pushed order_id takes the new countdown and
                            // current value, and the adapter is fully redrawn after each match.
                            if (myAuction.getOrder_id() == homeSocketBean.getOrder_id()) {
                                myAuction.setCountdown(homeSocketBean.getCountdown());
                                myAuction.setCurrent(homeSocketBean.getCurrent());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShort(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 继续竞拍: opens the order's goods page, as a tap on the row does.
     */
    @Override
    public void goPay(int pos) {
        // Passes the row's order_id to GoodsDetailNewActivity under the extra "order_id".
        startActivity(new Intent(getActivity(), GoodsDetailNewActivity.class).putExtra("order_id", myAuctions.get(pos).getOrder_id()));
    }
}
