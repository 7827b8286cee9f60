/*
 * Shows a product's recent deals as a vertical list that grows page by page. initView reads
 * goods_id from the arguments, and initData then requests page 1 behind a progress dialog. success
 * parses "goods/recently" replies into historyDeals, the list the adapter wraps, and onLoadMore
 * raises the page and asks for the next one. fail shows the empty page and netError shows the
 * error page.
 */
package com.obmelix.app.fragment.goods_detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.HistoryDealAdapter;
import com.obmelix.app.base.Base2Fragment;
import com.obmelix.app.bean.HistoryDeal;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情历史成交fragment
 */

public class HistoryDealFragment extends Base2Fragment implements OnLoadMoreListener {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rec_history_deal)
    RecyclerView rec_history_deal;
    private int page = 1;
    private int goods_id;
    private HistoryDealAdapter adapter;
    /**
     * Created in initData and wrapped by the adapter, so it is changed in place and never
     * replaced.
     */
    private List<HistoryDeal> historyDeals;

    @Override
    protected int getResource() {
        return R.layout.fragment_history_deal;
    }

    /**
     * The id is stored under "goods_id", the key initView reads back.
     */
    public static HistoryDealFragment newInstance(int goods_id){
        HistoryDealFragment fragment = new HistoryDealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id",goods_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            goods_id = bundle.getInt("goods_id");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_history_deal.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not take part in nested scrolling with its
        // parent.
        rec_history_deal.setNestedScrollingEnabled(false);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
    }

    @Override
    protected void initData() {
        historyDeals = new ArrayList<>();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_goods_recently(goods_id,page,this,this);
        adapter = new HistoryDealAdapter(R.layout.item_history_deal,historyDeals);
        rec_history_deal.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        loadingLayout.showContent();
        switch (type){
            case "goods/recently":
                try {
                   List<HistoryDeal> historyDeals = ParseUtils.parseJsonArray(data.getString("data"),HistoryDeal.class);
                   // Page 1 with items replaces the list and later pages append. Only an empty
                   // page 1 shows the empty view; an empty later page leaves the list as it is.
                   if(historyDeals.size() > 0){
                       if(page == 1){
                           this.historyDeals.clear();
                       }
                       this.historyDeals.addAll(historyDeals);
                       adapter.notifyDataSetChanged();
                   }else if(page == 1){
                       loadingLayout.showEmpty();
                   }
                   // The dialog is closed on both the parsed and the failed-parse paths, so a bad
                   // reply does not leave it open.
                   dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // The empty page is shown whatever is already listed, and page is not lowered after a
        // failure.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Each load-more opens a dialog that success, fail or netError closes.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_goods_recently(goods_id,page,this,this);
    }
}
