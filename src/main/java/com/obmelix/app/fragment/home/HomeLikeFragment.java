/*
 * Shows a two-column grid of Home.SpeculateBean items that it does not request itself. The list
 * arrives as an EventBus event in getData, which builds the adapter, and later HomeEvent posts
 * update the countdown, price and bidders of matching items in place. A collect tap on a row calls
 * collection, which remembers the row and its icon and sends the request; success then flips the
 * item's is_collect flag and icon. initData registers with EventBus and onDestroy unregisters.
 */
package com.obmelix.app.fragment.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.ItemHomeAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.Home;
import com.obmelix.app.bean.event.HomeEvent;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.view.SpacesItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页猜你喜欢
 *
 */

public class HomeLikeFragment extends BaseFragment implements ItemHomeAdapter.I_Collection {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rec_item_home)
    RecyclerView rec_item_home;
    ItemHomeAdapter adapter;
    /**
     * pos and imageView hold the row of the last collect tap until its reply arrives; a second tap
     * before then overwrites them.
     */
    private int pos;
    private ImageView imageView;
    private List<Home.SpeculateBean> list;

    @Override
    protected int getResource() {
        return R.layout.fragment_item_home;
    }

    @Override
    protected void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rec_item_home.setLayoutManager(layoutManager);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10),false);
        rec_item_home.addItemDecoration(spacesItemDecoration);
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
    }

    @Override
    protected void initData() {
        // The check stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Only the "Collect/collect" reply is handled; the stored pos picks the item, and its flag
        // goes from 0 to 1 with the pressed icon or from 1 to 0 with the plain icon, while any
        // other value is left as is.
        dismiss();
        switch (type) {
            case "Collect/collect":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    int is_collect = list.get(pos).getIs_collect();
                    if (is_collect == 0) {
                        list.get(pos).setIs_collect(1);
                        imageView.setImageResource(R.mipmap.icon_home_collect_press);
                    } else if (is_collect == 1) {
                        list.get(pos).setIs_collect(0);
                        imageView.setImageResource(R.mipmap.icon_home_collect);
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

    @Override
    public void netError() {
        super.netError();
        dismiss();
        loadingLayout.showError();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(HomeEvent homeEvent) {
        // Runs on whichever thread posted the event, and events that come before the list are
        // dropped. Each item whose order_id equals the event's gets the new values, and the whole
        // adapter refreshes once per match.
        if (homeEvent != null && list != null) {
            for (Home.SpeculateBean sp : list) {
                if (sp.getOrder_id() == homeEvent.getOrder_id()) {
                    sp.setCountdown(homeEvent.getCountdown());
                    sp.setCurrent(homeEvent.getCurrent());
                    sp.setBidder(homeEvent.getBidder());
                    sp.setBuyer(homeEvent.getBidders());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Because generics are erased, EventBus delivers any posted List here. showContent runs first
     * so that an empty or null list can then switch to the empty view; a non-empty list gets a new
     * adapter each time.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getData(List<Home.SpeculateBean> list) {
        this.list = list;
            loadingLayout.showContent();
            if (list == null || list.size() == 0) {
                loadingLayout.showEmpty();
            } else {
                adapter = new ItemHomeAdapter(R.layout.item_home, list);
                adapter.setCollection(this);
                rec_item_home.setAdapter(adapter);
            }
    }

    //收藏
    @Override
    public void collection(int pos, ImageView imageView) {
        this.pos = pos;
        this.imageView = imageView;
        showDialog("请稍后...");
        // The goods_id of the tapped item is sent; success, fail or netError dismisses the dialog.
        HttpHelper.api_collect_collect(list.get(pos).getGoods_id(), this, this);
    }
}
