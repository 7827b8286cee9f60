/*
 * Shows the paged list of bids for one order, taken from the "goods/bid" endpoint. initDatas reads
 * the order id extra, requests page 1 and attaches the adapter to a list that later responses
 * fill. Pull-to-refresh resets page to 1 and pull-up increments it. The shared page field then
 * tells success whether to replace or append, and fail or netError step it back. The LoadingLayout
 * switches among content, an empty view and a tappable error view.
 */
package com.obmelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.OfferRecordMoreAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.OfferRecord;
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

public class OfferRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;//顶部标题
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.refresh_offer_record)
    SmartRefreshLayout refresh_offer_record;
    @Bind(R.id.rec_offer_record)
    RecyclerView rec_offer_record;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * The adapter renders this list; success clears and refills it in place, so the adapter keeps
     * seeing the same object.
     */
    private List<OfferRecord> offerRecords;
    private OfferRecordMoreAdapter adapter;
    /**
     * 1-based page of the latest request; it is set before each request and read when the response
     * arrives.
     */
    private int page = 1;//页码
    /**
     * Read from the "order_id" extra in initDatas, defaulting to 0 if absent, and sent with every
     * request.
     */
    private int order_id = 0;//商品id

    public static void startActivity(Context context, int order_id) {
        Intent intent = new Intent(context, OfferRecordActivity.class);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_offer_record;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("出价记录");
        title_toolbar.setBackgroundResource(R.mipmap.bg_newset_title_img);
        // Load-more runs only on an explicit pull, and not while the list is shorter than the
        // screen.
        refresh_offer_record.setEnableAutoLoadMore(false);//是否开启自动加载到底部的回调
        refresh_offer_record.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refresh_offer_record.setRefreshHeader(new ClassicsHeader(this));    //设置下拉刷新样式
        refresh_offer_record.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//设置上拉加载样式
        refresh_offer_record.setOnRefreshLoadMoreListener(this);//设置监听
        //设置列表样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_offer_record.setLayoutManager(linearLayoutManager);
        //设置异常页面
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // Tapping the empty or error view reloads page 1 and wraps the same offerRecords list in a
        // new adapter.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_goods_bid(order_id, page, OfferRecordActivity.this, OfferRecordActivity.this);
                adapter = new OfferRecordMoreAdapter(R.layout.item_offer_record, offerRecords);//参数 1 表示布局，2 表示数据列表
                rec_offer_record.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //指定任意id的view作为stitleBar
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        // Expects extras to be present, as startActivity supplies; the 0 default only covers a
        // missing key.
        order_id = getIntent().getExtras().getInt("order_id", 0);
        offerRecords = new ArrayList<>();
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_goods_bid(order_id, page, this, this);
        adapter = new OfferRecordMoreAdapter(R.layout.item_offer_record, offerRecords);//参数 1 表示布局，2 表示数据列表
        rec_offer_record.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void success(JSONObject jsonObject, String netUrl, boolean isExistData) {
        // Content is shown on any success; an empty first page switches to the empty view below.
        loadingLayout.showContent();
        dismiss();
        switch (netUrl) {
            case "goods/bid":
                try {
                    List<OfferRecord> bids = ParseUtils.parseJsonArray(jsonObject.getString("data"), OfferRecord.class);
                    // Example: a refresh with 3 bids replaces the list with those 3. Page 2 with 3
                    // bids appends them. Page 2 with none leaves everything unchanged.
                    if (bids.size() > 0) {
                        if (page == 1) {
                            offerRecords.clear();
                        }
                        offerRecords.addAll(bids);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        }
                    }
                    refresh_offer_record.finishRefresh();
                    refresh_offer_record.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                    refresh_offer_record.finishRefresh(false);
                    refresh_offer_record.finishLoadMore(false);
                }
                break;
        }
    }

    @Override
    protected void fail(String netUrl, String apierror, JSONObject jsonObject) {
        // On a server error, both spinners stop as failed, the empty view appears, and the API
        // message is toasted.
        refresh_offer_record.finishRefresh(false);
        refresh_offer_record.finishLoadMore(false);
        loadingLayout.showEmpty();
        dismiss();
        ToastUtils.showShort(apierror);
        // Undoes onLoadMore's increment so the next pull-up retries the same page; for example, a
        // failed page 3 leaves page at 2, and the next pull requests 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        loadingLayout.showError();
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page is advanced before the request, so success sees page greater than 1 and
        // appends; a failure rolls it back.
        page += 1;
        showDialog("请稍后...");
        HttpHelper.api_goods_bid(order_id, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to the first page makes success replace the list instead of appending.
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_goods_bid(order_id, page, this, this);
    }
}
