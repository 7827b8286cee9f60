/*
 * Shows a paged vertical list of orders fetched with api_my_order_pay using kind 3, with
 * pull-to-refresh and drag-to-load-more. The page counter and myAuctions are shared by the
 * gestures, the lifecycle hooks and the reply callbacks. Rows have no action callbacks, and the
 * only request sent is the list request. Page 1 is fetched on becoming visible, on every onStart,
 * on a tap of the empty or error view, and on pull-to-refresh.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyAuctionedAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_auction)
    SmartRefreshLayout refresh_my_auction;
    @Bind(R.id.rec_my_auction)
    RecyclerView rec_my_auction;
    private MyAuctionedAdapter adapter;
    /**
     * One-based page of the last list request. Load-more raises it, and fail and netError lower it
     * again, never below 1.
     */
    private int page = 1;
    /**
     * The list given to every adapter built here. It is cleared and filled in place, and each
     * change is followed by notifyDataSetChanged.
     */
    private List<MyAuction> myAuctions = new ArrayList<>();

    @Override
    protected int getResource() {
        return R.layout.fragment_my_auction;
    }

    @Override
    protected void initView() {
        // Load-more starts only when the user drags the footer, and not when the rows do not fill
        // the screen.
        refresh_my_auction.setEnableAutoLoadMore(false);
        refresh_my_auction.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_auction.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_auction.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_auction.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_my_auction.setLayoutManager(layoutManager);
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // Tapping the empty or error view reloads page 1 with the wait dialog and installs a fresh
        // adapter over the same list.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order_pay(page, 3, ShareOrderFragment.this, ShareOrderFragment.this);
                adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
                adapter.setCode(1);
                rec_my_auction.setAdapter(adapter);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible refetches page 1 without the wait dialog and without clearing the rows.
        if (isVisibleToUser) {
            page = 1;
            HttpHelper.api_my_order_pay(page, 3, this, this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        // adapter must already be set by initData before this runs. Each start clears the rows and
        // reloads page 1 with the wait dialog.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order_pay(page, 3, this, this);
        super.onStart();
    }

    @Override
    protected void initData() {
        // Sets up the adapter over the shared list before any reply arrives.
        adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
        adapter.setCode(1);
        rec_my_auction.setAdapter(adapter);

    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Every successful reply shows the content first. The order branch may then switch to the
        // empty view.
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "order/order":
                try {
                    List<MyAuction> list = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
                    // An empty reply changes neither the rows nor page. It shows the empty view
                    // only if nothing was held before.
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
                    // Both indicators are finished because this handler cannot tell which gesture
                    // started the request.
                    refresh_my_auction.finishLoadMore();
                    refresh_my_auction.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // Every failure type is handled alike, because the list request is the only request sent
        // here.
        if (myAuctions.size() == 0) {
            loadingLayout.showEmpty();
        }
        // Undoes the increment made in onLoadMore. For example, a failed page 2 sets page back to
        // 1.
        if (page > 1) {
            page--;
        }
        dismiss();
        ToastUtils.showShort(msg);
        refresh_my_auction.finishRefresh(false);
        refresh_my_auction.finishLoadMore(false);
    }

    @Override
    public void netError() {
        // Unlike fail, this shows the error layout rather than the empty one when no rows are
        // held.
        super.netError();
        dismiss();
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
        // The increment comes first, so success sees page above 1 and appends.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_my_order_pay(page, 3, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows at once, so the list stays empty while page 1 loads.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order_pay(page, 3, this, this);
    }

}
