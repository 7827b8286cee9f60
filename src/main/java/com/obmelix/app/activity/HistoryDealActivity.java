/*
 * Lists recent deals for one goods item. The goods id arrives in the intent extras. initDatas and
 * pull-to-refresh both send the same goods/recently request, with this activity as the callback.
 * success parses the reply's "data" string into HistoryDeal objects and shows them in a vertical
 * RecyclerView. fail closes the dialog and shows the server's message.
 */
package com.obmelix.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmelix.app.R;
import com.obmelix.app.adapter.HistoryDealAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.HistoryDeal;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 往期成交
 */
public class HistoryDealActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.refresh_history_deal)
    SmartRefreshLayout refresh_history_deal;
    @Bind(R.id.rec_history_deal)
    RecyclerView rec_history_deal;

    /**
     * Set once from the intent in initDatas and reused by every refresh.
     */
    private int goods_id;

    private List<HistoryDeal> historyDeals;
    private HistoryDealAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_history_deal;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("往期成交");
        refresh_history_deal.setRefreshHeader(new ClassicsHeader(this));
        refresh_history_deal.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_history_deal.setLayoutManager(manager);
    }

    @Override
    protected void initDatas() {
        // getInt returns 0 when the "goods_id" extra is absent, but getExtras itself must not be
        // null.
        goods_id = getIntent().getExtras().getInt("goods_id");
        historyDeals = new ArrayList<>();
        showDialog("请稍后...");
        // The same call, with the same arguments, is repeated in onRefresh, so a refresh always
        // asks for the same result again.
        HttpHelper.api_goods_recently(goods_id, 1, this, this);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "goods/recently":
                try {
                    // The "data" field is read as a string and parsed as a JSON array; a missing
                    // key throws, and the catch below skips the rest of this block.
                    historyDeals = ParseUtils.parseJsonArray(data.getString("data"), HistoryDeal.class);
                    // Each reply builds a new adapter over the new list and replaces the old one,
                    // rather than updating it.
                    adapter = new HistoryDealAdapter(R.layout.item_history_deal, historyDeals);
                    rec_history_deal.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                    // The refresh header is finished only on this success path, after the list is
                    // in place.
                    refresh_history_deal.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Each pull shows the dialog and sends the request; success and fail both dismiss the
        // dialog.
        showDialog("请稍后...");
        HttpHelper.api_goods_recently(goods_id, 1, this, this);
    }
}
