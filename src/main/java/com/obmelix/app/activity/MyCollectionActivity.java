/*
 * Shows the user's collected items as a two-column grid, loaded page by page over HTTP, and keeps
 * each item's countdown, current and bid values updated over a WebSocket. initDatas opens the
 * socket, sends the page 1 request and installs the adapter. Pull-to-refresh, load-more and the
 * loading layout's retry click request further pages. Replies arrive in success, fail or netError,
 * which update the shared list myCollections, the page counter and the refresh layout. After each
 * list page arrives, its order ids are sent over the socket, and pushed updates are matched to
 * rows by order id.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyCollectionAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.MyCollection;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends BaseActivity implements OnRefreshListener, OnRefreshLoadMoreListener, MyCollectionAdapter.CancelCollection {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_collection)
    SmartRefreshLayout refresh_my_collection;
    @Bind(R.id.rec_my_collection)
    RecyclerView rec_my_collection;

    /**
     * 1-based page index. It is reset to 1 for the first load, pull-to-refresh and retry, raised
     * by load-more and lowered again when that fails. success() clears the list only when it is 1.
     */
    private int page = 1;
    /**
     * Adapter over myCollections. success and the socket update call notifyDataSetChanged on it
     * after changing the list, and its cancel callback comes back to cancel(int).
     */
    private MyCollectionAdapter adapter;
    /**
     * Rows shown in the grid. It is created in initDatas before the first request, and success,
     * fail and netError all read its size, so they rely on initDatas having run.
     */
    private List<MyCollection> myCollections;

    /**
     * Socket opened in initDatas and stopped in onDestroy; success sends each page's order ids
     * through it.
     */
    private WsManager wsManager;
    /**
     * Listener given to wsManager; each list page that arrives replaces its message callback.
     */
    private MyWsStatusListener myWsStatusListener;
    private Handler handler;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_collection;
    }

    /**
     * Stopping the socket here ends the reconnecting connection opened in initDatas. Nulling the
     * field keeps a later call from stopping it a second time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("我的收藏");
        // Load-more needs a pull-up gesture, and is off while the grid is shorter than the screen,
        // so a short first page cannot start a request for page 2.
        refresh_my_collection.setEnableAutoLoadMore(false);
        refresh_my_collection.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_collection.setRefreshHeader(new ClassicsHeader(this));
        refresh_my_collection.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_collection.setOnRefreshLoadMoreListener(this);

        // The two spans here must match the span count 2 passed to SpacesItemDecoration below, so
        // the spacing lines up with the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rec_my_collection.setLayoutManager(layoutManager);

        //取消默认动画 防止刷新时出现闪烁
        ((SimpleItemAnimator) rec_my_collection.getItemAnimator()).setSupportsChangeAnimations(false);

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px20), true);
        rec_my_collection.addItemDecoration(spacesItemDecoration);

        loadingLayout.setEmpty(R.layout.view_collection_empty);
        loadingLayout.setError(R.layout.view_net_error);

        //点击后从第一页重新加载
        loadingLayout.setOnClickListener(v -> {
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_my_collect(page, MyCollectionActivity.this, MyCollectionActivity.this);
            adapter = new MyCollectionAdapter(R.layout.item_my_collection, myCollections);
            adapter.setCancelCollection(MyCollectionActivity.this);
            rec_my_collection.setAdapter(adapter);
        });
    }

    /**
     * Opens MainActivity with the int extra main set to 3, then finishes this activity so that
     * pressing back does not return here.
     */
    public void goClick(View view) {
        startActivity(new Intent(MyCollectionActivity.this, MainActivity.class).putExtra("main", 3));
        finish();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the content so the toolbar sits below the status bar.
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        // Runnables posted to this handler run on the looper of the thread that called initDatas,
        // which is where the socket updates touch the list and adapter.
        handler = new Handler();

        //socket连接
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }

        // The client pings every 5 seconds, and needReconnect makes the manager reconnect after a
        // drop until stopConnect is called.
        wsManager = new WsManager.Builder(this)
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                )
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();

        myWsStatusListener = new MyWsStatusListener(false, wsManager, null);

        wsManager.setWsStatusListener(myWsStatusListener);
        wsManager.startConnect();

        // The list must exist before the first request goes out, because every reply callback
        // reads it.
        myCollections = new ArrayList<>();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_collect(page, this, this);
        adapter = new MyCollectionAdapter(R.layout.item_my_collection, myCollections);
        adapter.setCancelCollection(this);
        rec_my_collection.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Every reply first closes the dialog and shows the content. The empty view is chosen again
     * below if the list ends up empty.
     */
    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "collect/mycollect":
                try {
                    // If data has no data key, the JSONException jumps to the outer catch, so
                    // neither the list nor the refresh indicators are touched for that reply.
                    List<MyCollection> list = ParseUtils.parseJsonArray(data.getString("data"), MyCollection.class);
                    // An empty later page changes nothing, and an empty page 1 empties the list.
                    // The empty view appears only when the whole list is empty.
                    if (list.size() > 0 || page == 1) {
                        if (page == 1) {
                            myCollections.clear();
                        }
                        myCollections.addAll(list);

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (myCollections.size() == 0) {
                        loadingLayout.showEmpty();
                    }

                    // Both indicators are finished because this one branch answers both
                    // pull-to-refresh and load-more.
                    refresh_my_collection.finishRefresh();
                    refresh_my_collection.finishLoadMore();

                    try {
                        //将订单id封装发出
                        List<Integer> order_ids = new ArrayList<>();
                        // Only the ids from this page are sent, not those of the whole list.
                        for (MyCollection myCollection : list) {
                            order_ids.add(myCollection.getOrder_id());
                        }

                        //发送Socket请求
                        JSONObject json = new JSONObject();
                        json.put("type", "addorders");
                        // List.toString gives a value such as "[12, 34]", and removing the
                        // brackets sends "12, 34".
                        json.put("order_ids", order_ids.toString().replace("[", "").replace("]", ""));
                        LogUtils.e("aaaaaaaaaaaaaa = " + json.toString());

                        wsManager.sendMessage(json.toString());

                        // Each list page installs a new callback that replaces the previous one,
                        // and every callback reads the same myCollections and adapter.
                        myWsStatusListener.setMySocket(new MyWsStatusListener.MySocket() {
                            @Override
                            public void getMessage(String txt) {
                                try {
                                    JSONObject jsonObject = new JSONObject(txt);
                                    // Code 1 with type sendList carries one order's update. Any
                                    // other code shows the message's msg as a toast.
                                    if (jsonObject.getInt("code") == 1) {
                                        if (jsonObject.getString("type").equals("sendList")) {
                                            LogUtils.e("分类 = " + jsonObject.getString("data"));
                                            final HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                                            if (myCollections != null && myCollections.size() > 0) {
                                                //开启线程
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // Every row whose order id matches gets the pushed
                                                                // countdown, current and bidders values, and the
                                                                // adapter is notified once for each match.
                                                                for (MyCollection myCollection : myCollections) {
                                                                    if (myCollection.getOrder_id() == homeSocketBean.getOrder_id()) {
                                                                        //赋值
                                                                        myCollection.setCountdown(homeSocketBean.getCountdown());
                                                                        myCollection.setCurrent(homeSocketBean.getCurrent());
                                                                        myCollection.setBid(homeSocketBean.getBidders());

                                                                        adapter.notifyDataSetChanged();
                                                                    }
                                                                }
                                                            }
                                                        });
                                                    }
                                                }.start();
                                            }
                                        }
                                    } else {
                                        ToastUtils.showShort(jsonObject.getString("msg"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // This is the reply to cancel. It removes the row at the index that the most recent
            // cancel call stored in pos.
            case "Collect/collect":
                myCollections.remove(pos);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
        switch (type) {
            case "collect/mycollect":
                // A failed list request shows the empty view only when no rows are loaded.
                // The false arguments mark the refresh and load-more as failed.
                if (myCollections.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_my_collection.finishRefresh(false);
                refresh_my_collection.finishLoadMore(false);
                // This undoes the increment from onLoadMore. For example, a failed load of page 3
                // sets page back to 2, so the next pull asks for page 3 again. Page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    /**
     * Same rollback as fail, except that with no rows loaded it shows the error view, whose click
     * retries from page 1.
     */
    @Override
    public void netError() {
        super.netError();
        dismiss();
        if (myCollections.size() == 0) {
            loadingLayout.showError();
        }
        refresh_my_collection.finishRefresh(false);
        refresh_my_collection.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    /**
     * Page 1 replaces the whole list when its reply reaches success.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_collect(page, this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request and rolled back if the request fails.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_my_collect(page, this, this);
    }

    /**
     * Index of the row whose cancel request was sent last; success reads it for the
     * Collect/collect reply.
     */
    private int pos;

    @Override
    public void cancel(int pos) {
        this.pos = pos;
        showDialog("请稍后...");
        HttpHelper.api_collect_collect(myCollections.get(pos).getGoods_id(), this, this);
    }
}
