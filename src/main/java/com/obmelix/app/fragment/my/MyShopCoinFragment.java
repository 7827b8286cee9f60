/*
 * Lists shopping-coin detail records page by page, filtered by an is_expire flag taken from the
 * arguments, and starts payment for a chosen row. Requests go through HttpHelper with this
 * fragment as both callback arguments. Responses reach success keyed by endpoint:
 * "property/getmoney" fills the list and posts the coin total on the EventBus, and "order/goPay"
 * opens a PayDialog. The adapter calls back into pay with a row position, which links list clicks
 * to the payment request. The field page is shared by refresh, load-more and both failure paths,
 * exactly as in the list logic of success.
 */
package com.obmelix.app.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyShopCoinAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoPayBean;
import com.obmelix.app.bean.ShoppingCoin;
import com.obmelix.app.bean.event.ShoppingCoinEvent;
import com.obmelix.app.dialog.PayDialog;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShopCoinFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener, MyShopCoinAdapter.Pay {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_shop_coin)
    SmartRefreshLayout refresh_my_shop_coin;
    @Bind(R.id.rec_my_shop_coin)
    RecyclerView rec_my_shop_coin;
    /**
     * page is the 1-based page last requested; is_expire is sent with every list request and stays
     * 1 if no arguments were set.
     */
    private int page = 1, is_expire = 1;
    private MyShopCoinAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ShoppingCoin.DetailBean> detailBeans;
    /**
     * A new dialog is created and stored on each goPay response.
     */
    private PayDialog payDialog;

    /**
     * The key "is_expire" must match the one initView reads.
     */
    public static MyShopCoinFragment newInstance(int is_expire) {
        MyShopCoinFragment myFragment = new MyShopCoinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_expire", is_expire);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_my_shop_coin;
    }

    @Override
    protected void initView() {
        // Load-more needs an explicit pull and is disabled while the list does not fill the
        // screen.
        refresh_my_shop_coin.setEnableAutoLoadMore(false);
        refresh_my_shop_coin.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_shop_coin.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_shop_coin.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_shop_coin.setOnRefreshListener(this);
        refresh_my_shop_coin.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_my_shop_coin.setLayoutManager(linearLayoutManager);

        Bundle bundle = getArguments();
        if(bundle!=null){
            is_expire = bundle.getInt("is_expire");
        }

        // Clicking the empty or error state reloads page 1, so both act as retry views.
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("请稍后...");
                page = 1;
                HttpHelper.api_property_getmoney(page, is_expire, MyShopCoinFragment.this, MyShopCoinFragment.this);
            }
        });
    }

    @Override
    protected void initData() {
        // The list exists before the request, so the callbacks can check its size.
        detailBeans = new ArrayList<>();
        showDialog("请稍后...");
        page = 1;
        HttpHelper.api_property_getmoney(page, is_expire, this, this);
        adapter = new MyShopCoinAdapter(R.layout.item_my_shopping_money, detailBeans);
        // Registering this fragment as the adapter's Pay handler is what routes row actions to
        // pay(int).
        adapter.setPay(this);
        rec_my_shop_coin.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "property/getmoney":
                try {
                    ShoppingCoin shoppingCoin = ParseUtils.parseJsonObject(data.getString("data"), ShoppingCoin.class);
                    // Every successful list page re-posts the current total shopping money.
                    EventBus.getDefault().post(new ShoppingCoinEvent(shoppingCoin.getShopping_money()));
                    List<ShoppingCoin.DetailBean> detail = shoppingCoin.getDetail();
                    // An empty page 1 shows the empty view, and an empty later page changes
                    // nothing.
                    if(detail.size()>0){
                        if(page==1){
                            detailBeans.clear();
                        }
                        detailBeans.addAll(detail);
                        adapter.notifyDataSetChanged();
                    }else if(page==1){
                        loadingLayout.showEmpty();
                    }
                    refresh_my_shop_coin.finishLoadMore();
                    refresh_my_shop_coin.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "order/goPay":
                try {
                    GoPayBean goPayBean = ParseUtils.parseJsonObject(data.getString("data"), GoPayBean.class);
                    payDialog = new PayDialog(getActivity(),goPayBean,0);
                    // When the dialog calls refreshData, the list restarts from page 1, so the
                    // rows and the posted total are fetched fresh.
                    payDialog.setRefreshData(new PayDialog.RefreshData() {
                        @Override
                        public void refreshData() {
                            showDialog("请稍后...");
                            page = 1;
                            HttpHelper.api_property_getmoney(page, is_expire, MyShopCoinFragment.this, MyShopCoinFragment.this);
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
        refresh_my_shop_coin.finishLoadMore(false);
        refresh_my_shop_coin.finishRefresh(false);
        if (detailBeans.size() == 0) {
            loadingLayout.showEmpty();
        }
        if (page > 1) {
            page--;
        }
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        refresh_my_shop_coin.finishLoadMore(false);
        refresh_my_shop_coin.finishRefresh(false);
        dismiss();
        if (detailBeans.size() == 0) {
            loadingLayout.showError();
        }
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        showDialog("请稍后...");
        page = 1;
        HttpHelper.api_property_getmoney(page, is_expire, this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        showDialog("请稍后...");
        // Raised before sending; fail and netError lower it again.
        page++;
        HttpHelper.api_property_getmoney(page, is_expire, this, this);
    }

    @Override
    public void pay(int pos) {
        showDialog("请稍后...");
        HttpHelper.api_order_gopay(detailBeans.get(pos).getDetail_id(),3,this,this);
    }
}
