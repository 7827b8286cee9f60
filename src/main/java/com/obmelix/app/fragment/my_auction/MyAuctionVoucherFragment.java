/*
 * Lists the user's auction orders, fetched through HttpHelper.api_my_order with a fixed first
 * argument of 4, as a paged list with pull-to-refresh and load-more, and lets a row start a
 * payment. Unless the "voucher_check" preference is true, initData builds a full-width notice
 * dialog that is shown each time the fragment becomes visible. A pay tap stores the row position
 * and requests pay info with the row's status; the "order/goPay" reply opens a PayDialog whose
 * mode follows that status, and its refresh callback reloads page 1. Page and myAuctions are
 * shared as in a paged list: page 1 replaces, later pages append, failures step page back.
 */
package com.obmelix.app.fragment.my_auction;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyAuctionVoucherAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.dialog.PayDialog;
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

public class MyAuctionVoucherFragment extends BaseFragment implements OnRefreshLoadMoreListener, MyAuctionVoucherAdapter.GoPay {
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_auction)
    SmartRefreshLayout refresh_my_auction;
    @Bind(R.id.rec_my_auction)
    RecyclerView rec_my_auction;
    private MyAuctionVoucherAdapter adapter;
    /**
     * Page of the latest list request, starting at 1; success replaces the rows only when this is
     * 1.
     */
    private int page = 1;
    private List<MyAuction> myAuctions = new ArrayList<>();
    /**
     * Last pay dialog built by the goPay reply, for a row status of 3 or 4.
     */
    private PayDialog payDialog;
    /**
     * Set by goPay before its request, so the reply handler can read back the same row's status.
     */
    private int pos;
    /**
     * Notice dialog; it stays null when voucher_check was already true at initData, which is why
     * setUserVisibleHint checks for null.
     */
    private Dialog dialog;

    @Override
    protected int getResource() {
        return R.layout.fragment_my_auction;
    }

    @Override
    protected void initView() {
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
        // A tap on the loading layout reloads page 1 and attaches a fresh adapter wired to this
        // fragment's pay callback.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_my_order(4, page, MyAuctionVoucherFragment.this, MyAuctionVoucherFragment.this);
                adapter = new MyAuctionVoucherAdapter(R.layout.item_my_auction_voucher, myAuctions);
                adapter.setGoPay(MyAuctionVoucherFragment.this);
                rec_my_auction.setAdapter(adapter);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // The notice reappears on each visit until the user submits with the box checked;
            // after that the preference is true and the check skips it.
            if (!SPUtils.getInstance().getBoolean("voucher_check") && dialog != null) {
                dialog.show();
            }
            page = 1;
            HttpHelper.api_my_order(4, page, this, this);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initData() {
        adapter = new MyAuctionVoucherAdapter(R.layout.item_my_auction_voucher, myAuctions);
        adapter.setGoPay(this);
        rec_my_auction.setAdapter(adapter);
        // getBoolean gives false for a key that was never stored, so the notice is built on first
        // use.
        if (!SPUtils.getInstance().getBoolean("voucher_check")) {
            dialog = new Dialog(getActivity(), R.style.MyDialog);
            Window win = dialog.getWindow();
            // Removing the decor padding and setting the width to MATCH_PARENT makes the dialog
            // span the whole window.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
            win.setAttributes(lp);
            dialog.setContentView(R.layout.dialog_voucher);
            // Touches outside do not close the notice; the cancel frame and the submit button do.
            dialog.setCanceledOnTouchOutside(false);
            FrameLayout fl_cancel = dialog.findViewById(R.id.fl_cancel);
            CheckBox checkbox = dialog.findViewById(R.id.checkbox);
            TextView tv_submit = dialog.findViewById(R.id.tv_submit);
            // Cancel closes without writing the preference, so the notice returns on the next
            // visit.
            fl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit stores the checkbox state, so an unchecked submit writes false and
                    // the notice keeps appearing.
                    if (checkbox.isChecked()) {
                        SPUtils.getInstance().put("voucher_check", true);
                    } else {
                        SPUtils.getInstance().put("voucher_check", false);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "order/order":
                try {
                    List<MyAuction> myAuctionList = ParseUtils.parseJsonArray(data.getString("data"), MyAuction.class);
                    // An empty page keeps the held rows. A non-empty page 1 replaces them and
                    // later pages append, so 30 new rows on page 2 after 30 on page 1 gives 60.
                    if (myAuctionList.size() > 0) {
                        if (page == 1) {
                            myAuctions.clear();
                        }
                        myAuctions.addAll(myAuctionList);
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view appears only when nothing is held after the merge.
                    if (myAuctions.size() == 0) {
                        loadingLayout.showEmpty();
                    }
                    refresh_my_auction.finishLoadMore();
                    refresh_my_auction.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "order/goPay":
                try {
                    final GoPayBean goPayBean = ParseUtils.parseJsonObject(data.getString("data"), GoPayBean.class);
                    // Reads the status of the row at the stored pos: 3 builds the PayDialog with
                    // mode 0 and 4 with mode 1.
                    int status_pay = Integer.parseInt(myAuctions.get(pos).getStatus());
                    switch (status_pay) {
                        case 3:
                            payDialog = new PayDialog(getActivity(), goPayBean, 0);
                            break;
                        case 4:
                            payDialog = new PayDialog(getActivity(), goPayBean, 1);
                            break;
                    }
                    if (payDialog != null) {
                        // After a payment the dialog's callback clears the rows and reloads page
                        // 1, the same way onRefresh does.
                        payDialog.setRefreshData(new PayDialog.RefreshData() {
                            @Override
                            public void refreshData() {
                                myAuctions.clear();
                                adapter.notifyDataSetChanged();
                                page = 1;
                                showDialog("请稍后...");
                                HttpHelper.api_my_order(4, page, MyAuctionVoucherFragment.this, MyAuctionVoucherFragment.this);
                            }
                        });
                    }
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
        // Only list failures change the layout, showing the empty view when no rows are held and
        // ending both spinners as failed.
        switch (type) {
            // A goPay failure falls through this switch, so it only dismisses the progress dialog
            // and toasts.
            case "order/order":
                if (myAuctions.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_my_auction.finishLoadMore(false);
                refresh_my_auction.finishRefresh(false);
                // Undoes a load-more increment: a failed request for page 3 returns page to 2, so
                // the next pull-up asks for 3 again.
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
        HttpHelper.api_my_order(4, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the rows before requesting, so a refresh that returns nothing ends on the empty
        // view.
        myAuctions.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_my_order(4, page, this, this);
    }

    @Override
    public void goPay(int pos) {
        this.pos = pos;
        int status_pay = Integer.parseInt(myAuctions.get(pos).getStatus());
        switch (status_pay) {
            case 3:
                showDialog("请稍后...");
                HttpHelper.api_order_gopay(myAuctions.get(pos).getDetail_id(), 3, this, this);
                break;
            case 4:
                showDialog("请稍后...");
                HttpHelper.api_order_gopay(myAuctions.get(pos).getDetail_id(), 4, this, this);
                break;
        }
    }
}
