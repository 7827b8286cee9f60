/*
 * Shows one goods category as a two-column, paged grid with pull-to-refresh and pull-up load-more,
 * and keeps the shown items' live fields up to date over a WebSocket. The category id comes from
 * the fragment arguments; each time the fragment becomes visible, including the call forced from
 * onStart, it resets to page 1 and getDataList picks the HTTP call for that id. Replies come back
 * through success, fail or netError from the base class. success fills the list shared with the
 * adapter, sends that page's order ids over the socket and installs a callback that patches
 * matching items. The page counter is shared state: load-more raises it before the request, and a
 * failure lowers it again.
 */
package com.obmelix.app.fragment.classification;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.ItemClassificationAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoodsClassification;
import com.obmelix.app.bean.HomeSocketBean;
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

/**
 * 分类fragment
 */

public class ItemClassificationFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.classification_item_refresh_layout)
    SmartRefreshLayout classification_item_refresh_layout;
    @Bind(R.id.rec_item_classification)
    RecyclerView rec_item_classification;
    /**
     * Created in initData over goodsClassifications, so it displays whatever that list holds after
     * each notifyDataSetChanged.
     */
    ItemClassificationAdapter adapter;
    /**
     * Read from the arguments on every visible hint; getDataList switches on it to choose the
     * endpoint.
     */
    private int class_id = 0;
    /**
     * One-based number of the page last requested; a value of 1 makes showGoodsList replace the
     * list rather than append.
     */
    private int page = 1;
    /**
     * The one list the adapter wraps; it must be changed in place, never reassigned, and socket
     * messages also edit its items in place.
     */
    private List<GoodsClassification> goodsClassifications = new ArrayList<>();
    private WsManager wsManager;
    /**
     * Created in initData on the thread that runs it; socket updates are posted here so that list
     * edits and adapter notifications run on that thread.
     */
    private Handler handler = null;
    /**
     * Gets all socket messages; showGoodsList replaces its MySocket callback with each page it
     * shows.
     */
    private MyWsStatusListener myWsStatusListener;

    /**
     * The id is stored under "class_id", the key setUserVisibleHint reads back.
     */
    public static ItemClassificationFragment newInstance(int class_id){
        ItemClassificationFragment fragment = new ItemClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("class_id",class_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_item_classification;
    }

    @Override
    protected void initView() {
        classification_item_refresh_layout.setEnableAutoLoadMore(false);//滚动到底部自动加载
        classification_item_refresh_layout.setEnableLoadMoreWhenContentNotFull(false);//启用内容不满一页时候打开加载
        classification_item_refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        classification_item_refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),2);
        rec_item_classification.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rec_item_classification.getItemAnimator()).setSupportsChangeAnimations(false);
        // The spacing decoration is given the same span count of 2 as the grid.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10), false);
        rec_item_classification.addItemDecoration(spacesItemDecoration);
        classification_item_refresh_layout.setOnRefreshLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // Tapping the loading layout, for example the empty or error page, reloads from page 1.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getDataList(page);
            }
        });

    }

    @Override
    public void onStart() {
        // Forcing the hint here requests page 1 on every start, even when no pager calls
        // setUserVisibleHint.
        setUserVisibleHint(true);
        super.onStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only becoming visible triggers a load; without arguments nothing is requested and
        // class_id keeps its value.
        if(isVisibleToUser){
            Bundle bundle = getArguments();
            if(bundle != null){
                class_id = bundle.getInt("class_id");
                page = 1;
                getDataList(page);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        handler = new Handler();
        // Stops any earlier manager so that running initData again does not leave two connections
        // open.
        if(wsManager != null) {
            wsManager.stopConnect();
            wsManager = null;
        }
        // The client pings every 5 seconds, and the manager is built to reconnect after a dropped
        // connection.
        wsManager = new WsManager.Builder(getActivity())
                .client(
                        new OkHttpClient().newBuilder()
                                .pingInterval(5, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build())
                .needReconnect(true)
                .wsUrl(HttpCode.API_WS)
                .build();
        // The listener has no MySocket callback until showGoodsList sets one, so messages that
        // arrive earlier have nowhere to go.
        myWsStatusListener = new MyWsStatusListener(false, wsManager, null);
        wsManager.setWsStatusListener(myWsStatusListener);
        wsManager.startConnect();
        adapter = new ItemClassificationAdapter(R.layout.item_classification,goodsClassifications);
        rec_item_classification.setAdapter(adapter);
    }

    /**
     * "goods/hot" and "goods/index" replies are handled the same way; any other type only switches
     * to the content view.
     */
    @Override
    protected void success(JSONObject data, String type, boolean status) {
        if(loadingLayout != null)
            loadingLayout.showContent();
        switch (type){
            case "goods/hot":
                showGoodsList(data);
                break;

            case "goods/index":
                showGoodsList(data);
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more animations as failed. The empty page is shown only
     * when nothing is listed, and the load-more increment is undone so the next try asks for the
     * same page: a failed page 3 sets page back to 2, and the next pull asks for 3 again.
     */
    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        if(classification_item_refresh_layout != null){
            classification_item_refresh_layout.finishLoadMore(false);
            classification_item_refresh_layout.finishRefresh(false);
        }
        if(loadingLayout != null && goodsClassifications.size() == 0)
            loadingLayout.showEmpty();
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Same recovery as fail, but it shows the error layout and shows no toast.
     */
    @Override
    public void netError() {
        super.netError();
        dismiss();
        if(classification_item_refresh_layout != null){
            classification_item_refresh_layout.finishLoadMore(false);
            classification_item_refresh_layout.finishRefresh(false);
        }
        if(loadingLayout != null && goodsClassifications.size() == 0)
            loadingLayout.showError();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Id 1001 uses the hot-goods endpoint. Ids 1000 and 1002 call the index endpoint with their
     * own flag pair and last argument, and any other id calls it with both flags false. The reply
     * type comes back to success as "goods/hot" or "goods/index".
     */
    private void getDataList(int page){
        switch (class_id){
            case 1000:
                HttpHelper.api_goods_index(true,false,class_id,page,0,this,this);
                break;
            //热门
            case 1001:
                HttpHelper.api_goods_hot(page,this,this);
                break;
            case 1002:
                HttpHelper.api_goods_index(false,true,class_id,page,1,this,this);
                break;
            default:
                HttpHelper.api_goods_index(false,false,class_id,page,0,this,this);
                break;
        }
    }

    private void showGoodsList(JSONObject data){
        try {
            LogUtils.e("分类 = " + data);
            // This local list shadows the field; "this." marks the shared list the adapter shows.
            List<GoodsClassification> goodsClassifications = ParseUtils.parseJsonArray(data.getString("data"),GoodsClassification.class);
            // An empty page leaves the shared list as it was; a non-empty page 1 replaces it, and
            // later pages append.
            if(goodsClassifications.size() > 0){
                if(page == 1){
                    this.goodsClassifications.clear();
                }
                this.goodsClassifications.addAll(goodsClassifications);
                adapter.notifyDataSetChanged();
            }
            if(this.goodsClassifications.size() == 0 && loadingLayout != null)
                loadingLayout.showEmpty();
            if(classification_item_refresh_layout != null) {
                classification_item_refresh_layout.finishLoadMore();
                classification_item_refresh_layout.finishRefresh();
            }
            try {
                // The ids come only from this reply's items, not from the whole list.
                List<Integer> order_ids = new ArrayList<>();
                for(GoodsClassification goods : goodsClassifications){
                    order_ids.add(goods.getOrder_id());
                }
                JSONObject json = new JSONObject();
                json.put("type","addorders");
                // The ids are sent as a plain comma list: for ids 5 and 8, toString gives "[5,
                // 8]", and stripping the brackets leaves "5, 8".
                json.put("order_ids",order_ids.toString().replace("[","").replace("]",""));
                LogUtils.e("aaaaaaaaaaaaaa = " + json.toString());
                wsManager.sendMessage(json.toString());
                // Setting a new callback replaces the earlier one, so only the latest callback
                // runs, but it matches against every item in the shared list.
                myWsStatusListener.setMySocket(new MyWsStatusListener.MySocket() {
                    @Override
                    public void getMessage(String txt) {
                        LogUtils.e(class_id + " 分类socket = " + txt);
                        try {
                            JSONObject jsonObject = new JSONObject(txt);
                            // Only replies with code 1 and type "sendList" update items; any other
                            // code shows the reply's msg as a toast.
                            if(jsonObject.getInt("code") == 1){
                                if(jsonObject.getString("type").equals("sendList")){
                                    LogUtils.e("分类 = " + jsonObject.getString("data"));
                                    final HomeSocketBean homeSocketBean = ParseUtils.parseJsonObject(jsonObject.getString("data"), HomeSocketBean.class);
                                    if(ItemClassificationFragment.this.goodsClassifications != null && ItemClassificationFragment.this.goodsClassifications.size() > 0) {
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                // The new thread only posts the update, so the loop
                                                // and the notify run on the handler's thread.
                                                handler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Every item whose order id matches gets countdown,
                                                        // current price, buyer (from bidders) and success
                                                        // flag from the message, and the adapter is notified
                                                        // once for each match.
                                                        for (GoodsClassification goodsClassification : ItemClassificationFragment.this.goodsClassifications) {
                                                            if (goodsClassification.getOrder_id() == homeSocketBean.getOrder_id()) {
                                                                goodsClassification.setCountdown(homeSocketBean.getCountdown());
                                                                goodsClassification.setCurrent(homeSocketBean.getCurrent());
                                                                goodsClassification.setBuyer(homeSocketBean.getBidders());
                                                                goodsClassification.setIs_success(homeSocketBean.getIs_success());
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                });
                                            }
                                        }.start();
                                    }
                                }
                            }else{
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the socket so it stops reconnecting and delivering messages once the fragment is
        // gone; the adapter's timer is cancelled as well.
        if(wsManager != null){
            wsManager.stopConnect();
            wsManager = null;
        }
        if(adapter != null)
            adapter.cancelTimer();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; fail and netError lower it again.
        page++;
        getDataList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first empties the grid right away, and page 1 then replaces it when it arrives.
        goodsClassifications.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getDataList(page);
    }
}
