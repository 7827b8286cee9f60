/*
 * Shows the user's finished auction orders as a paged vertical list with pull-to-refresh and
 * load-more, requesting 30 rows per page through HttpHelper.api_my_order_pay with this fragment as
 * callback. Requests start on becoming visible, on refresh, on load more, on a tap on the loading
 * layout, and after a confirm-receipt call. Replies return through success, fail or netError,
 * switched on the type string. The shared page counter and myAuctions list tie these together:
 * page 1 replaces the rows, later pages append, and a failed request steps page back.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyAuctionedAdapter;
import com.obmelix.app.adapter.MySignForAdapter;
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

/**
 * 我的竞拍--已完成的
 */
public class FinishFragment extends BaseFragment implements OnRefreshLoadMoreListener, MySignForAdapter.OKReceiveGoods {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_auction)
    SmartRefreshLayout refresh_my_auction;
    @Bind(R.id.rec_my_auction)
    RecyclerView rec_my_auction;
    private MyAuctionedAdapter adapter;
    /**
     * Rows shown by the adapter, which is constructed with this list; each change here is followed
     * by notifyDataSetChanged.
     */
    private List<MyAuction> myAuctions = new ArrayList<>();
    /**
     * Page of the latest list request, starting at 1; success checks page == 1 to decide between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected int getResource() {
        return R.layout.fragment_my_auction;
    }

    @Override
    protected void initView() {
        // Load more fires only on an explicit pull-up, never by itself and never while the rows do
        // not fill the screen.
        refresh_my_auction.setEnableAutoLoadMore(false);
        refresh_my_auction.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_auction.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_auction.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_auction.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_my_auction.setLayoutManager(layoutManager);
        // The empty and error views set here are the ones success, fail and netError switch to
        // when no rows are held.
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // A tap on the loading layout reloads page 1 and attaches a fresh adapter over the same
        // myAuctions list.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order_pay(page, 30, FinishFragment.this, FinishFragment.this);
                adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
                adapter.setCode(1);
                rec_my_auction.setAdapter(adapter);
            }
        });
    }

    /**
     * Reloads page 1 each time the fragment becomes visible without clearing the rows first, so
     * the old rows stay until a non-empty reply replaces them.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            page = 1;
            HttpHelper.api_my_order_pay(page, 30, this, this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
        adapter.setCode(1);
        rec_my_auction.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "order/order":
                try {
                    List<MyAuction> myAuctionList = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
                    // An empty page leaves the held rows as they are. A non-empty page 1 replaces
                    // them and later pages append, so page 2 with 30 rows after page 1's 30 gives
                    // 60.
                    if (myAuctionList.size() > 0) {
                        if (page == 1) {
                            myAuctions.clear();
                        }
                        myAuctions.addAll(myAuctionList);
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view appears only if nothing is held after the merge, for example
                    // when page 1 returns no rows after a refresh has cleared the list.
                    if (myAuctions.size() == 0) {
                        loadingLayout.showEmpty();
                    }
                    refresh_my_auction.finishLoadMore();
                    refresh_my_auction.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // A confirm-receipt reply shows its message and then reloads the list from page 1.
            case "order/collectGoods":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    page = 1;
                    showDialog("请稍后...");
                    HttpHelper.api_my_order_pay(page, 30, this, this);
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
        switch (type) {
            case "order/order":
                if (myAuctions.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_my_auction.finishRefresh(false);
                refresh_my_auction.finishLoadMore(false);
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    @Override
    public void netError() {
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
        // Requests the next page; fail and netError undo this increment if the request does not
        // succeed.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_my_order_pay(page, 30, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows before requesting, so a refresh that returns nothing ends on the empty
        // view.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order_pay(page, 30, this, this);
    }

    @Override
    public void receiveGoods(int pos) {
        showDialog("请稍后...");
        HttpHelper.api_order_collectgoods(myAuctions.get(pos).getDetail_id(), this, this);
    }
}
