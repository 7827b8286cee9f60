/*
 * Shows the user's auction orders as a paged, pull-to-refresh list whose rows can start payment or
 * sharing. Every list load goes through HttpHelper.api_my_order with this fragment as the
 * callback, and each reply comes back to success, fail or netError keyed by the request type
 * string. The page field and the myAuctions list are shared by all these paths: refresh and reload
 * set page to 1, load-more increments it, and a failed request rolls that increment back. Payment
 * takes two steps: goPay asks for pay data, and the "order/goPay" reply opens a PayDialog whose
 * callback reloads the first page.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyAuctionedAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.dialog.PayDialog;
import com.obmelix.app.dialog.ShareDialog;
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

public class MyAuctionedFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyAuctionedAdapter.GoPay {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_auction)
    SmartRefreshLayout refresh_my_auction;
    @Bind(R.id.rec_my_auction)
    RecyclerView rec_my_auction;
    private MyAuctionedAdapter adapter;
    /**
     * 1-based page of the last list request; it is stepped back after a failed later page so that
     * load-more retries the same page.
     */
    private int page = 1;
    private PayDialog payDialog;
    /**
     * Rows behind every adapter built here; the fragment clears this list or appends to it, then
     * calls notifyDataSetChanged.
     */
    private List<MyAuction> myAuctions = new ArrayList<>();

    @Override
    protected int getResource() {
        return R.layout.fragment_my_auction;
    }

    @Override
    protected void initView() {
        refresh_my_auction.setEnableAutoLoadMore(false);
        // Load-more fires only on an explicit pull-up, and not while the rows do not fill the
        // screen.
        refresh_my_auction.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_auction.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_auction.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_auction.setOnRefreshLoadMoreListener(this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rec_my_auction.setLayoutManager(layoutManager);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        // Tapping the empty or error view reloads page 1 and installs a new adapter over the same
        // list, with the same code and pay callback that initData sets.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order(2, page, MyAuctionedFragment.this, MyAuctionedFragment.this);
                adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
                adapter.setCode(0);
                adapter.setGoPay(MyAuctionedFragment.this);
                rec_my_auction.setAdapter(adapter);
            }
        });
    }

    /**
     * Each time the fragment becomes visible, page 1 is requested again without a progress dialog;
     * the reply replaces the rows only if it is non-empty.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            page = 1;
            HttpHelper.api_my_order(2, page, MyAuctionedFragment.this, MyAuctionedFragment.this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        adapter = new MyAuctionedAdapter(R.layout.item_my_auctioned, myAuctions);
        adapter.setCode(0);
        adapter.setGoPay(this);
        rec_my_auction.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            // A non-empty page 1 replaces the rows and any later page appends to them. An empty
            // reply leaves the rows unchanged, so the no-data view appears only when the list was
            // already empty, for example after onRefresh cleared it.
            case "order/order":
                try {
                    List<MyAuction> list = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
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
                    // Both spinners are stopped because the same reply type serves both refresh
                    // and load-more.
                    refresh_my_auction.finishLoadMore();
                    refresh_my_auction.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // This is the reply to goPay: the parsed pay data opens a PayDialog, and its refresh
            // callback clears the rows and reloads page 1.
            case "order/goPay":
                try {
                    GoPayBean goPayBean = ParseUtils.parseJsonObject(data.getString("data"), GoPayBean.class);
                    payDialog = new PayDialog(getActivity(), goPayBean, 1);
                    payDialog.setRefreshData(new PayDialog.RefreshData() {
                        @Override
                        public void refreshData() {
                            myAuctions.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            showDialog("请稍后...");
                            HttpHelper.api_my_order(2, page, MyAuctionedFragment.this, MyAuctionedFragment.this);
                        }
                    });
                    payDialog.show();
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
        // The server message is shown for any request type, but only a list failure touches the
        // list state.
        switch (type) {
            case "order/order":
                if (myAuctions.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_my_auction.finishRefresh(false);
                refresh_my_auction.finishLoadMore(false);
                // Undoes the increment from onLoadMore. For example, if page 3 fails, page drops
                // back to 2, and the next load-more asks for 3 again; page 1 is never reduced.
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
        // The error view replaces the list only when there is nothing to show; rows that are
        // already loaded stay visible and only the spinners stop.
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
        HttpHelper.api_my_order(2, page, MyAuctionedFragment.this, MyAuctionedFragment.this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rows are cleared before the request is sent, so a failed refresh ends on the no-data or
        // error view.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order(2, page, MyAuctionedFragment.this, MyAuctionedFragment.this);
    }


    @Override
    public void goPay(int pos) {
        showDialog("请稍后...");
        HttpHelper.api_order_gopay(myAuctions.get(pos).getDetail_id(), 2, MyAuctionedFragment.this, MyAuctionedFragment.this);
    }

    @Override
    public void share(int pos) {
        String url = "http://auction.example/index/index/index?detail_id=" + myAuctions.get(pos).getDetail_id();
        ShareDialog shareDialog = new ShareDialog(getActivity(), 0, url);
        shareDialog.show();
    }
}
