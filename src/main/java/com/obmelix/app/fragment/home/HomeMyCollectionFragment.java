/*
 * Lists the user's collected items in a two-column grid and keeps their countdown, current price
 * and bid count live over a websocket. Each time the fragment is shown, a fresh myCollections list
 * and adapter are made and page 1 of the collection is requested. success fills the list, sends
 * the order ids as an addorders message, and hands the listener an anonymous MySocket that updates
 * matching rows. Cancelling a collection stores the row position and sends the collect request,
 * and the reply removes that row.
 */
package com.obmelix.app.fragment.home;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyCollectionAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomeSocketBean;
import com.obmelix.app.bean.MyCollection;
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

public class HomeMyCollectionFragment extends BaseFragment implements MyCollectionAdapter.CancelCollection {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rec_item_home)
    RecyclerView rec_item_home;
    private int page = 1;
    private List<MyCollection> myCollections;
    private WsManager wsManager;
    private MyCollectionAdapter adapter;
    private MyWsStatusListener myWsStatusListener;
    /**
     * Made in initData; the socket callback posts its row updates through it, so they run on the
     * looper of the thread that called initData.
     */
    private Handler handler;
    /**
     * Row of the last cancel tap; the "Collect/collect" reply removes that index, so a second tap
     * before the reply overwrites it.
     */
    private int pos;

    @Override
    protected int getResource() {
        return R.layout.fragment_item_home;
    }


    /**
     * Stopping and nulling the manager ends the socket; a later initData builds a new one.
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
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rec_item_home.setLayoutManager(layoutManager);
        SimpleItemAnimator animator = (SimpleItemAnimator) rec_item_home
                .getItemAnimator();
        // 去除itemView更改动画
        animator.setSupportsChangeAnimations(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px20), true);
        rec_item_home.addItemDecoration(spacesItemDecoration);
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // A tap on the loading layout reloads page 1 but keeps the current myCollections object,
        // where onHiddenChanged makes a new one.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_collect(page, HomeMyCollectionFragment.this, HomeMyCollectionFragment.this);
                adapter = new MyCollectionAdapter(R.layout.item_my_collection, myCollections);
                adapter.setHome(true);
                adapter.setCancelCollection(HomeMyCollectionFragment.this);
                rec_item_home.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // A new list each time the fragment is shown, so rows from the last visit are dropped
            // before the reply and the new adapter wraps the new list.
            myCollections = new ArrayList<>();
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_my_collect(page, HomeMyCollectionFragment.this, HomeMyCollectionFragment.this);
            adapter = new MyCollectionAdapter(R.layout.item_my_collection, myCollections);
            adapter.setHome(true);
            adapter.setCancelCollection(this);
            rec_item_home.setAdapter(adapter);
        }
        //显示出来
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        // With no looper argument the Handler binds to the looper of the current thread.
        handler = new Handler();
        if (wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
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
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // Every reply switches to the content view first, so the removal reply also hides an empty
        // or error view.
        loadingLayout.showContent();
        switch (type) {
            case "Collect/collect":
                // Removes the index stored by cancel; for example, pos 2 in a list of 5 leaves 4
                // items, and the old items 3 and 4 move to 2 and 3.
                myCollections.remove(pos);
                adapter.notifyDataSetChanged();
                break;
            case "collect/mycollect":
                try {
                    List<MyCollection> list = ParseUtils.parseJsonArray(data.getString("data"), MyCollection.class);
                    // An empty reply leaves the held rows untouched; the empty view appears only
                    // when none are held.
                    if (list.size() > 0) {
                        if (page == 1) {
                            myCollections.clear();
                        }
                        myCollections.addAll(list);
                        // The null check covers a reply that arrives before any adapter has been
                        // set.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (myCollections.size() == 0) {
                        loadingLayout.showEmpty();
                    }
                    try {
                        //将每个竞拍的id取出
                        List<Integer> order_ids = new ArrayList<>();
                        for (MyCollection myCollection : list) {
                            order_ids.add(myCollection.getOrder_id());
                        }
                        JSONObject json = new JSONObject();
                        json.put("type", "addorders");
                        // Ids [7, 9] become the text "7, 9"; an empty reply sends an empty string.
                        json.put("order_ids", order_ids.toString().replace("[", "").replace("]", ""));
                        LogUtils.e("aaaaaaaaaaaaaa = " + json.toString());
                        wsManager.sendMessage(json.toString());
                        // Each collection reply passes a new anonymous MySocket to the listener.
                        myWsStatusListener.setMySocket(new MyWsStatusListener.MySocket() {
                            @Override
                            public void getMessage(String txt) {
                                try {
                                    JSONObject jsonObject = new JSONObject(txt);
                                    int code = jsonObject.getInt("code");
                                    if (code == 1) {
                                        // Only code 1 with type sendList changes rows; code 1 with
                                        // another type is ignored, and any other code shows msg.
                                        if (jsonObject.getString("type").equals("sendList")) {
                                            LogUtils.e("分类 = " + jsonObject.getString("data"));
                                            HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                                            if (myCollections != null && myCollections.size() > 0) {
                                                // The new thread only posts to handler, so the loop
                                                // below runs on the handler's thread, not the one
                                                // that delivered the socket text.
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        handler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                for (MyCollection myCollection : myCollections) {
                                                                    // For example, a push for order_id 12 copies
                                                                    // countdown, current and bidders (as bid) into each
                                                                    // row with order_id 12, and the whole adapter
                                                                    // refreshes once per match.
                                                                    if (myCollection.getOrder_id() == homeSocketBean.getOrder_id()) {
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
                                    // Any parse failure, JSONException included, is only printed,
                                    // and the rows stay as they were.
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

        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // fail shows the empty view, and netError the error view.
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
    public void cancel(int pos) {
        this.pos = pos;
        showDialog("请稍后...");
        // The goods_id of the tapped row goes to the same api_collect_collect call used for
        // collecting; its "Collect/collect" reply triggers the removal.
        HttpHelper.api_collect_collect(myCollections.get(pos).getGoods_id(), this, this);

    }
}
