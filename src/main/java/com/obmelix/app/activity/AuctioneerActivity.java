/*
 * Sets up the auctioneer screen's title, shows the right title area, and lays out
 * rec_auctioneer_list as a two-column grid. It issues no requests, so success and fail are empty,
 * and nothing here sets an adapter on the list.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obmelix.app.R;
import com.obmelix.app.adapter.MyCollectionAdapter;
import com.obmelix.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AuctioneerActivity extends BaseActivity {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.rec_auctioneer_list)
    RecyclerView rec_auctioneer_list;
    private MyCollectionAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_auctioneer;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("拍卖师主页");
        fl_title_right.setVisibility(View.VISIBLE);
        // A span count of 2 puts items in two columns, so seven items fill rows of 2, 2, 2 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        rec_auctioneer_list.setLayoutManager(layoutManager);
        // Nested scrolling is disabled so the grid does not dispatch nested scroll events to its
        // parent.
        rec_auctioneer_list.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initDatas() {
        List<Object> objects = new ArrayList<>();
        for (int i=0;i<5;i++){
            objects.add("");
        }
    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        // Clicks on fl_title_right also reach this method but match no case, so only rl_back has
        // an effect, which is to finish the activity.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String apiName, boolean isSuccess) {

    }

    @Override
    protected void fail(String apiName, String msg, JSONObject data) {

    }
}
