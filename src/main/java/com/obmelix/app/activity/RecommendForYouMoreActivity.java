/*
 * Shows recommendations in a two-column grid with pull-to-refresh. initDatas and onRefresh both
 * start the same "recommend/index" request under a progress dialog. success parses the "data"
 * array and installs a new adapter for it. fail and netError close the dialog and mark the refresh
 * as failed. Loading more is switched off, so each refresh replaces the whole list.
 */
package com.obmelix.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.HomeForYouMoreAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.HomeForYou;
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
 * 为你推荐更多
 */

public class RecommendForYouMoreActivity extends BaseActivity implements OnRefreshListener {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.rec_for_you_more)
    RecyclerView rec_for_you_more;
    @Bind(R.id.refresh_for_you_more)
    SmartRefreshLayout refresh_for_you_more;

    /**
     * Created empty in initDatas so onRefresh can clear it even before any response; success then
     * replaces it with the parsed list.
     */
    private List<HomeForYou> forYous;
    /**
     * Null until the first successful response, which is why onRefresh checks it before notifying.
     */
    HomeForYouMoreAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recommend_for_you_more;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("为你推荐");

        // A span count of 2 puts two items in each row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(RecommendForYouMoreActivity.this, 2);
        rec_for_you_more.setLayoutManager(gridLayoutManager);

        refresh_for_you_more.setRefreshHeader(new ClassicsHeader(this));
        refresh_for_you_more.setEnableLoadMore(false);
        refresh_for_you_more.setOnRefreshListener(this);
    }

    @Override
    protected void initDatas() {
        forYous = new ArrayList<>();
        showDialog("请稍后...");
        HttpHelper.api_recommend_index(this, this);
    }

    @OnClick({R.id.rl_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Dismissed before the type check, so the dialog closes for any successful response.
        dismiss();
        switch (type) {
            case "recommend/index": {
                try {
                    forYous = ParseUtils.parseJsonArray(data.getString("data"), HomeForYou.class);
                    // A new adapter is built for every response instead of updating the old one.
                    // finishRefresh then stops the pull-down header.
                    adapter = new HomeForYouMoreAdapter(this, R.layout.item_classification, forYous);
                    rec_for_you_more.setAdapter(adapter);
                    refresh_for_you_more.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
        // Passing false ends the refresh in its failed state, so the header stops spinning.
        refresh_for_you_more.finishRefresh(false);
    }

    @Override
    public void netError() {
        // The base handling runs first, then this screen closes its dialog and ends the refresh as
        // failed, the same as fail.
        super.netError();
        dismiss();
        refresh_for_you_more.finishRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The list is emptied and any existing adapter is notified before reloading. On a refresh
        // before the first success the adapter is still null, so the notify is skipped.
        forYous.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showDialog("请稍后...");
        HttpHelper.api_recommend_index(this, this);
    }
}
