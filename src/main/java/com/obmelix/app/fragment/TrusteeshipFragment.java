/*
 * Lists trusteeship items loaded page by page from the "trusteeship/trusteeshipList" request and
 * keeps them up to date over a WebSocket. Paging uses the page field as a cursor: refresh, showing
 * the fragment again and tapping the placeholder reset it to 1, load-more raises it, and fail or
 * netError lower it. initData opens the socket and hands MyWsStatusListener a "trusteeship"
 * message with the stored uid. Each non-empty page reply starts a MyThread that registers itself
 * with that listener, and its getMessage updates rows in the shared trusteeships list by order_id.
 * btnSend, called from the adapter, sends an "auction" message over the same socket, or stops the
 * socket and opens login when the user is not logged in.
 */
package com.obmelix.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.activity.LoginActivity;
import com.obmelix.app.adapter.TrusteeshipAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.SendUserBean;
import com.obmelix.app.bean.Trusteeship;
import com.obmelix.app.internet.HttpCode;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.listener.MyWsStatusListener;
import com.obmelix.app.util.common.ParseUtils;
import com.rabtman.wsmanager.WsManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class TrusteeshipFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, TrusteeshipAdapter.SendPrice {

    @Bind(R.id.rec_trusteeship)
    RecyclerView rec_trusteeship;
    @Bind(R.id.trusteeship_refresh_layout)
    SmartRefreshLayout trusteeship_refresh_layout;
    /**
     * One-based page number of the most recent list request.
     */
    private int page = 1;
    /**
     * The list object shared with the adapter. The HTTP callbacks and MyThread.getMessage both
     * change it in place.
     */
    private List<Trusteeship> trusteeships = new ArrayList<>();
    private TrusteeshipAdapter adapter;
    /**
     * Built in initData, used by btnSend, and stopped and cleared in onDestroy.
     */
    private WsManager wsManager;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Set in initData. MyThread.run calls setMySocket on it, so initData must run before the first
     * successful page reply.
     */
    private MyWsStatusListener myWsStatusListener;


    @Override
    protected int getResource() {
        return R.layout.fragment_trusteeship;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the field to null after stopping means a second call skips this block.
        if (null != wsManager) {
            wsManager.stopConnect();
            wsManager = null;
        }

        if (null != adapter) {
            // Also stops the adapter's timer through cancelTimer.
            adapter.cancelTimer();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar_trusteeship)
                .init();
    }

    @Override
    protected void initView() {
        trusteeship_refresh_layout.setEnableAutoLoadMore(false);
        trusteeship_refresh_layout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不能加载更多
        trusteeship_refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        trusteeship_refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_trusteeship.setLayoutManager(layoutManager);

        trusteeship_refresh_layout.setOnRefreshListener(this);
        trusteeship_refresh_layout.setOnLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            page = 1;
            getData(page);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {

        // Stops any earlier socket before a new one is built, so running initData again does not
        // leave two connections open.
        if (null != wsManager) {
            wsManager.stopConnect();
            wsManager = null;
        }

        // The OkHttp client sends a ping every 5 seconds and retries failed connections. The
        // manager is built with needReconnect(true) against HttpCode.API_WS.
        wsManager = new WsManager.Builder(getActivity())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();

        adapter = new TrusteeshipAdapter(R.layout.item_trusteeship, trusteeships);
        adapter.setSendPrice(this);
        rec_trusteeship.setAdapter(adapter);


        // Builds the subscription message {"type":"trusteeship","user_id":uid} from the uid stored
        // in shared preferences.
        int user_id = SPUtils.getInstance().getInt("uid");
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("type", "trusteeship");
            sendJson.put("user_id", user_id);

            // The listener gets the manager and the message text before startConnect is called, so
            // it is in place before the connection opens.
            myWsStatusListener = new MyWsStatusListener(true, wsManager, sendJson.toString());
            wsManager.setWsStatusListener(myWsStatusListener);
            wsManager.startConnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {

        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "trusteeship/trusteeshipList": {
                try {
                    List<Trusteeship> list = ParseUtils.parseJsonArray(data.getString("data"), Trusteeship.class);
                    // Same merge rule as the news list: a non-empty page 1 replaces the items,
                    // later pages append, and an empty reply changes nothing.
                    if (list.size() > 0) {
                        if (page == 1) {
                            trusteeships.clear();
                        }

                        trusteeships.addAll(list);

                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        // Starts a new MyThread for each non-empty page. Each one points
                        // myWsStatusListener at itself through setMySocket.
                        new MyThread().start();
                    }

                    if (trusteeships.size() == 0) {
                        loadingLayout.showEmpty();
                    }

                    trusteeship_refresh_layout.finishRefresh();
                    trusteeship_refresh_layout.finishLoadMore();

                } catch (JSONException e) {
                    // On a parse error only the stack trace is printed. The refresh and load-more
                    // indicators are not finished on this path.
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {

        trusteeship_refresh_layout.finishRefresh(false);
        trusteeship_refresh_layout.finishLoadMore(false);
        if (trusteeships.size() == 0) {
            loadingLayout.showEmpty();
        }
        // Undoes the load-more increment, so the failed page is requested again next time. Page 1
        // stays at 1.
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
        if (trusteeships.size() == 0) {
            // The error view is used only when no items are held. Otherwise the old rows stay
            // visible.
            loadingLayout.showError();
        }
        trusteeship_refresh_layout.finishRefresh(false);
        trusteeship_refresh_layout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows at once and then reloads from page 1.
        trusteeships.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request is sent, and the failure callbacks lower it again.
        page++;
        getData(page);
    }

    @Override
    public void btnSend(int pos, int order_id, String num) {
        // When logged in, sends {"type":"auction","order_id","user_id","frequency"} over the open
        // socket, with num as the frequency.
        if (SPUtils.getInstance().getBoolean("islogin")) {
            int user_id = SPUtils.getInstance().getInt("uid");

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "auction");
                jsonObject.put("order_id", order_id);
                jsonObject.put("user_id", user_id);
                jsonObject.put("frequency", num);

                wsManager.sendMessage(jsonObject.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {

            // When not logged in, the socket is stopped and LoginActivity is opened.
            if (null != wsManager) {
                wsManager.stopConnect();
            }
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void getData(int page) {
        showDialog("请稍后...");
        HttpHelper.api_trusteeshipList(page, this, this);
    }

    /**
     * Receives socket text through getMessage once it is registered with myWsStatusListener.
     */
    class MyThread extends Thread implements MyWsStatusListener.MySocket {
        @Override
        public void run() {
            myWsStatusListener.setMySocket(this);
            // Thread was built with no Runnable, so super.run returns at once. The thread ends
            // right after registering itself.
            super.run();
        }

        @Override
        public void getMessage(String txt) {
            try {
                JSONObject jsonObject = new JSONObject(txt);
                // Only replies with code 1 are applied; any other reply shows its msg as a toast.
                // A "sendAll" reply updates status fields, and a "sendUser" reply updates the
                // user's auction totals.
                if (jsonObject.getInt("code") == 1) {

                    String type = jsonObject.getString("type");
                    LogUtils.e("托管 = " + jsonObject.toString());
                    if (type.equals("sendAll")) {
                        HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);

                        // Every row whose order_id matches gets is_success, current, bidder and
                        // countdown from the reply, and only that row is redrawn. For example,
                        // order 42 at index 3 refreshes row 3.
                        for (int i = 0; i < trusteeships.size(); i++) {
                            Trusteeship ts = trusteeships.get(i);
                            if (ts.getOrder_id() == homeSocketBean.getOrder_id()) {
                                ts.setIs_success(homeSocketBean.getIs_success());
                                ts.setCurrent(homeSocketBean.getCurrent());
                                ts.setBidder(homeSocketBean.getBidder());
                                ts.setCountdown(homeSocketBean.getCountdown());
                                adapter.notifyItemChanged(i);
                            }
                        }
                    } else if (type.equals("sendUser")) {
                        SendUserBean sendUserBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), SendUserBean.class);

                        for (int i = 0; i < trusteeships.size(); i++) {
                            Trusteeship ts = trusteeships.get(i);
                            if (ts.getOrder_id() == sendUserBean.getOrder_id()) {
                                // The row's auctions entry is replaced with a new AuctionsBean
                                // holding frequency = number and total from the reply.
                                Trusteeship.AuctionsBean auctionsBean = new Trusteeship.AuctionsBean();
                                auctionsBean.setFrequency(sendUserBean.getNumber());
                                auctionsBean.setTotal(sendUserBean.getTotal());
                                ts.setAuctions(auctionsBean);
                                adapter.notifyItemChanged(i);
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
}
