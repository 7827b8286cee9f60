/*
 * Shows a two-column grid of goods for one class id, loaded page by page through
 * HttpHelper.api_advertisement_getList with a list type of 1. Replies come back through success,
 * fail and netError. These merge pages into newGoodsList, switch the loading layout between
 * content, empty and error, and finish the pull gesture. Each loaded page's order ids are sent
 * over a websocket opened in initData, and getMessage applies pushed countdown, price and bidder
 * updates to the matching items. The page counter is shared state: refresh sets it to 1, load-more
 * raises it, and the failure paths step it back.
 */
package com.obmelix.app.fragment.home_people;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.NewGoodsAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.NewGoods;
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

public class NewGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyWsStatusListener.MySocket {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_new_people)
    SmartRefreshLayout refresh_new_people;
    @Bind(R.id.rec_new_people)
    RecyclerView rec_new_people;
    /**
     * Created anew on each reload over the same newGoodsList, so success only needs to change the
     * list and call notifyDataSetChanged.
     */
    private NewGoodsAdapter adapter;
    /**
     * 1-based number of the page last requested; success and the failure paths read it to decide
     * whether to replace, append or roll back.
     */
    private int page = 1;
    private List<NewGoods> newGoodsList;
    private int class_id;
    private WsManager wsManager;
    private MyWsStatusListener myWsStatusListener;

    public static NewGoodsFragment newInstance(int class_id) {
        NewGoodsFragment newGoodsFragment = new NewGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", class_id);
        newGoodsFragment.setArguments(bundle);
        return newGoodsFragment;
    }

    @Override
    public void onDestroy() {
        // Stops the socket that initData opened so the connection does not outlive the fragment.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_new_people;
    }

    @Override
    protected void initView() {
        // Load-more starts only when the user pulls up, and not when the grid is shorter than the
        // screen.
        refresh_new_people.setEnableAutoLoadMore(false);
        refresh_new_people.setEnableLoadMoreWhenContentNotFull(false);
        refresh_new_people.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_new_people.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rec_new_people.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) rec_new_people.getItemAnimator()).setSupportsChangeAnimations(false);
        int px10 = getResources().getDimensionPixelOffset(R.dimen.px10);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, px10, false);
        rec_new_people.addItemDecoration(spacesItemDecoration);


        refresh_new_people.setOnRefreshLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        // Tapping the loading layout, which shows the empty or error view, restarts from page 1
        // and attaches a new adapter over the existing list.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_advertisement_getList(class_id, 1, page, NewGoodsFragment.this, NewGoodsFragment.this);
                adapter = new NewGoodsAdapter(R.layout.item_classification, newGoodsList);
                rec_new_people.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible it reloads page 1. Old items stay in the list
        // until the new page 1 reply replaces them.
        if (!hidden) {
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_advertisement_getList(class_id, 1, page, NewGoodsFragment.this, NewGoodsFragment.this);
            adapter = new NewGoodsAdapter(R.layout.item_classification, newGoodsList);
            rec_new_people.setAdapter(adapter);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        // Stops any earlier manager so that calling initData again does not leave two sockets
        // open.
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // The client pings every 5 seconds and retries failed connections, and needReconnect asks
        // the manager to reconnect after a drop.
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            class_id = bundle.getInt("class_id");
            // The list exists only when arguments were set, which newInstance always does.
            newGoodsList = new ArrayList<>();
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // The dialog is dismissed and the content view shown before the reply type is checked, so
        // this happens for every successful reply.
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "Advertisement/getList":
                try {
                    List<NewGoods> list = ParseUtils.parseJsonArray(data.getString("data"), NewGoods.class);
                    // Page 1 replaces the list and later pages append. An empty page 1 shows the
                    // empty view, and an empty later page leaves the list unchanged and is given
                    // back to be asked for again.
                    if (list.size() > 0) {
                        if (page == 1) {
                            newGoodsList.clear();
                        }
                        newGoodsList.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        } else {
                            page--;
                        }
                    }
                    // Both are finished because the request may have come from either a pull-down
                    // refresh or a pull-up load.
                    refresh_new_people.finishLoadMore();
                    refresh_new_people.finishRefresh();

                    // Only the ids from this page are collected, not those already in
                    // newGoodsList.
                    List<Integer> order_ids = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        order_ids.add(list.get(i).getOrder_id());
                    }

                    // subscribe to live updates for the loaded orders
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "addorders");
                    // The list prints as "[12, 15]", and stripping the brackets sends "12, 15".
                    // The space after each comma is kept.
                    jsonObject.put("order_ids", order_ids.toString().replace("[", "").replace("]", ""));
                    wsManager.sendMessage(jsonObject.toString());
                    // This fragment is registered as the socket's message receiver here, after a
                    // page has loaded.
                    myWsStatusListener.setMySocket(this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // This undoes the increment from onLoadMore, so the next load asks for the same page
        // again. For example, a failed request for page 3 sets page back to 2, and page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        // The empty view appears only when nothing has loaded yet. Otherwise the loaded items stay
        // on screen.
        if (newGoodsList.size() == 0) {
            loadingLayout.showEmpty();
        }
        dismiss();
        ToastUtils.showShort(msg);
        // Passing false tells the header and footer that the refresh or load failed.
        refresh_new_people.finishRefresh(false);
        refresh_new_people.finishLoadMore(false);
    }

    @Override
    public void netError() {
        super.netError();
        // Same rollback as in fail, but with no items loaded it shows the network-error view
        // instead of the empty one.
        if (page > 1) {
            page--;
        }
        dismiss();
        if (newGoodsList.size() == 0) {
            loadingLayout.showError();
        }
        refresh_new_people.finishRefresh(false);
        refresh_new_people.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is raised before the request, and the reply handlers read this new value.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 1, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 1, page, this, this);
    }

    @Override
    public void getMessage(String txt) {
        // Logs every raw socket message before it is parsed.
        LogUtils.e("新品首发 = " + txt);
        try {
            JSONObject jsonObject = new JSONObject(txt);
            int code = jsonObject.getInt("code");
            String type = jsonObject.getString("type");
            // Only code 1 is treated as data. Any other code shows the message's msg text as a
            // toast.
            if (code == 1) {
                if (type.equals("sendList")) {
                    HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                    // The null check covers initData having run without arguments, in which case
                    // the list was never created.
                    if (newGoodsList != null && newGoodsList.size() > 0) {
                        for (int i = 0; i < newGoodsList.size(); i++) {
                            NewGoods newGoods = newGoodsList.get(i);
                            // Items are matched by order id, and each match is updated in place
                            // and triggers a full notifyDataSetChanged.
                            if (newGoods.getOrder_id() == homeSocketBean.getOrder_id()) {
                                newGoods.setCountdown(homeSocketBean.getCountdown());
                                newGoods.setCurrent(homeSocketBean.getCurrent());
                                newGoods.setBuyer(homeSocketBean.getBidders());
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
}
