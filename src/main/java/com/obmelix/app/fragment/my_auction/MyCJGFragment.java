/*
 * Shows a paged, two-column grid of orders from the server, fetched with api_my_order using kind
 * 3, with pull-to-refresh and drag-to-load-more. The page counter and the myAuctions list are
 * shared by the gesture handlers, the visibility hook and the reply callbacks. Each request
 * returns through success, fail or netError, and the reply type chooses the branch. A row's pay
 * action goes through goPay, which fetches payment details. The reply opens a PayDialog, and that
 * dialog can trigger a reload of page 1.
 */
package com.obmelix.app.fragment.my_auction;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyAuctioningAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.dialog.PayDialog;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.SpacesItemDecoration;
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

public class MyCJGFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyAuctioningAdapter.GoPay {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_cjg)
    SmartRefreshLayout refresh_cjg;
    @Bind(R.id.rec_cjg)
    RecyclerView rec_cjg;
    private MyAuctioningAdapter adapter;
    /**
     * One-based page of the last list request. Load-more raises it before calling, and fail and
     * netError lower it again but never below 1.
     */
    private int page = 1;
    /**
     * The list handed to every adapter this fragment builds. It is cleared and filled in place,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<MyAuction> myAuctions = new ArrayList<>();
    /**
     * Replaced by a new dialog on each successful goPay reply.
     */
    private PayDialog payDialog;

    @Override
    protected int getResource() {
        return R.layout.fragment_my_cjg;
    }

    @Override
    protected void initView() {
        // Together with the next line, load-more starts only when the user drags the footer, and
        // not when the rows are too few to fill the screen.
        refresh_cjg.setEnableAutoLoadMore(false);
        refresh_cjg.setEnableLoadMoreWhenContentNotFull(false);
        refresh_cjg.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_cjg.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_cjg.setOnRefreshLoadMoreListener(this);
        // Two items per row. The decoration below is given the same column count, 2, so its
        // spacing matches the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        rec_cjg.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rec_cjg.getItemAnimator()).setSupportsChangeAnimations(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10), false);
        rec_cjg.addItemDecoration(spacesItemDecoration);
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // The loading layout also serves as the empty view and the error view. Tapping it reloads
        // page 1 with the wait dialog and installs a fresh adapter over the same list.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order(3, page, MyCJGFragment.this, MyCJGFragment.this);
                adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
                adapter.setGoPay(MyCJGFragment.this);
                adapter.setCode(1);
                rec_cjg.setAdapter(adapter);

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, page 1 is fetched again without the wait dialog and
        // without clearing the rows. A non-empty reply then replaces the rows.
        if (isVisibleToUser) {
            page = 1;
            HttpHelper.api_my_order(3, page, this, this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        // Sets up the adapter before any reply arrives, because success calls notifyDataSetChanged
        // on it.
        adapter = new MyAuctioningAdapter(R.layout.item_my_auctioning, myAuctions);
        adapter.setGoPay(this);
        adapter.setCode(1);
        rec_cjg.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Every successful reply hides the dialog and shows the content first. The order branch
        // may then switch to the empty view.
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "order/order"://我的订单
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
                    // Both indicators are finished because this handler cannot tell whether
                    // pull-to-refresh or load-more started the request.
                    refresh_cjg.finishLoadMore();
                    refresh_cjg.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                break;
            case "order/goPay"://支付信息
                try {
                    // The dialog's refresh callback clears the rows and reloads page 1 with the
                    // wait dialog, the same as a pull-to-refresh.
                    GoPayBean goPayBean = ParseUtils.parseJsonObject(data.getString("data"), GoPayBean.class);
                    payDialog = new PayDialog(getActivity(), goPayBean, 0);
                    payDialog.setRefreshData(new PayDialog.RefreshData() {
                        @Override
                        public void refreshData() {
                            myAuctions.clear();
                            adapter.notifyDataSetChanged();
                            page = 1;
                            showDialog("请稍后...");
                            HttpHelper.api_my_order(3, page, MyCJGFragment.this, MyCJGFragment.this);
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
        // Only a failed order list changes the list state. A failed payment request only hides the
        // dialog and shows msg.
        switch (type) {
            case "order/order"://我的订单
                if (myAuctions.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_cjg.finishRefresh(false);
                refresh_cjg.finishLoadMore(false);
                // Undoes the increment made in onLoadMore. For example, load-more moves page from
                // 2 to 3, and a failure sets it back to 2, so the next drag asks for 3 again.
                if (page > 1) {
                    page--;
                }
                break;
        }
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
        refresh_cjg.finishRefresh(false);
        refresh_cjg.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The increment happens before the call, so success sees page above 1 and appends instead
        // of replacing.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_my_order(3, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows at once, so the list stays empty while page 1 loads.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order(3, page, this, this);
    }

    @Override
    public void goPay(int pos) {
        showDialog("请稍后...");
        // pos indexes myAuctions, so it must be a position in this same list. The reply comes back
        // to success as order/goPay.
        HttpHelper.api_order_gopay(myAuctions.get(pos).getDetail_id(), 3, this, this);
    }
}
