/*
 * Shows the user's auction orders in a two-column grid and keeps their countdown, current price
 * and bid count live over a websocket. initData opens the socket and creates the shared myAuctions
 * list. Each time the fragment is shown, or the loading layout is tapped, page 1 of the orders is
 * requested and a new adapter is bound to that same list. success fills the list, sends the
 * returned order ids to the socket as an addorders message and passes this fragment to the
 * listener, so getMessage applies later sendList pushes to matching rows.
 */
package com.obmelix.app.fragment.home;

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

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeMyAuctionFragment extends BaseFragment implements MyWsStatusListener.MySocket, MyAuctioningAdapter.GoPay {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rec_item_home)
    RecyclerView rec_item_home;
    /**
     * page is reset to 1 on each reload; success clears the held rows only when it is 1.
     */
    private int page = 1;
    private List<MyAuction> myAuctions;
    private MyAuctioningAdapter adapter;
    /**
     * One socket per fragment: initData stops any previous manager before building a new one, and
     * onDestroy stops and drops it.
     */
    private WsManager wsManager;
    private MyWsStatusListener myWsStatusListener;

    @Override
    protected int getResource() {
        return R.layout.fragment_item_home;
    }


    @Override
    public void onDestroy() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rec_item_home.setLayoutManager(layoutManager);
        // The cast relies on RecyclerView's default animator, which is a SimpleItemAnimator; an
        // animator of another type would throw ClassCastException here.
        SimpleItemAnimator animator = (SimpleItemAnimator) rec_item_home
                .getItemAnimator();
        // 去除itemView更改动画
        animator.setSupportsChangeAnimations(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10),false);
        rec_item_home.addItemDecoration(spacesItemDecoration);
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // A tap on the loading layout repeats the reload that onHiddenChanged does.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order(1, page, HomeMyAuctionFragment.this, HomeMyAuctionFragment.this);
                // The adapter is bound before the reply arrives and wraps myAuctions itself, so
                // success only has to call notifyDataSetChanged.
                adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
                adapter.setHome(true);
                adapter.setGoPay(HomeMyAuctionFragment.this);
                adapter.setCode(0);
                rec_item_home.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads only when the fragment becomes visible; hiding it does nothing here.
        if (!hidden) {
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_my_order(1, page, HomeMyAuctionFragment.this, HomeMyAuctionFragment.this);
            adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
            adapter.setHome(true);
            adapter.setGoPay(this);
            adapter.setCode(0);
            rec_item_home.setAdapter(adapter);
        }
        //显示出来
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // Pings every 5 seconds and reconnects after failures; the address comes from
        // HttpCode.API_WS.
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
        // myAuctions is created here, before any reload binds an adapter to it.
        myAuctions = new ArrayList<>();
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // Every reply, even a type not handled below, first switches the loading layout back to
        // its content.
        loadingLayout.showContent();
        switch (type) {
            case "order/order":
                LogUtils.e("我的竞拍 = " + data.toString());
                // A reply without a data key throws JSONException, which is caught below and
                // leaves the rows unchanged.
                try {
                    //我的竞拍
                    List<MyAuction> list = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
                    // An empty page 1 clears the rows shown. The empty view appears only when
                    // nothing is held.
                    if (list.size() > 0) {
                        if (page == 1) {
                            myAuctions.clear();
                        }
                        myAuctions.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else if (page == 1) {
                        myAuctions.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (myAuctions.size() == 0) {
                        loadingLayout.showEmpty();
                    }
                    //将每个竞拍的id取出
                    List<Integer> order_ids = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        order_ids.add(list.get(i).getOrder_id());
                    }
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "addorders");
                    // Ids [12, 34] print as "[12, 34]" and become "12, 34"; a reply with no rows
                    // sends an empty string.
                    jsonObject.put("order_ids", order_ids.toString().replace("[", "").replace("]", ""));
                    wsManager.sendMessage(jsonObject.toString());
                    // This fragment is passed to the listener as its MySocket only after an order
                    // reply has been parsed.
                    myWsStatusListener.setMySocket(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // A failed request shows the empty view, while netError shows the error view.
        loadingLayout.showEmpty();
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        loadingLayout.showError();
    }

    @Override
    public void getMessage(String txt) {
        LogUtils.e("正在拍 = " + txt);
        try {
            // Socket text is JSON with code, type and data or msg: code 1 with type sendList
            // updates rows, code 1 with any other type is ignored, and any other code shows msg.
            // For example, a push whose data has order_id 12 sets countdown, current and bid (from
            // bidders) on each row with order_id 12.
            JSONObject jsonObject = new JSONObject(txt);
            int code = jsonObject.getInt("code");
            String type = jsonObject.getString("type");
            if (code == 1) {
                if (type.equals("sendList")) {
                    HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                    if (myAuctions != null && myAuctions.size() > 0) {
                        for (int i = 0; i < myAuctions.size(); i++) {
                            MyAuction myAuction = myAuctions.get(i);
                            if (myAuction.getOrder_id() == homeSocketBean.getOrder_id()) {
                                myAuction.setCountdown(homeSocketBean.getCountdown());
                                myAuction.setCurrent(homeSocketBean.getCurrent());
                                myAuction.setBid(homeSocketBean.getBidders());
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
        // pos indexes myAuctions, the list the adapter wraps.
        startActivity(new Intent(getActivity(), GoodsDetailNewActivity.class).putExtra("order_id", myAuctions.get(pos).getOrder_id()));
    }
}
