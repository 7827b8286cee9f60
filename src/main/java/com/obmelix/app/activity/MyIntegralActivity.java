/*
 * Shows a two-column grid of a fixed list of options under a title, with the right-hand title
 * frame made visible. initDatas builds the list locally from four Integral entries and hands it to
 * MyIntegralAdapter with item_integral rows, so no network reply is involved. The back area
 * finishes the activity.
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
import com.obmelix.app.adapter.MyIntegralAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Integral;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyIntegralActivity extends BaseActivity {
    //我的积分
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.rec_integral)
    RecyclerView rec_integral;
    private MyIntegralAdapter adapter;

    @Override protected int getContentViewId() {
        return R.layout.activity_my_integral;
    }

    @Override protected void initViews() {
        tv_title_txt.setText("我的积分");
        fl_title_right.setVisibility(View.VISIBLE);
        //积分分类
        GridLayoutManager layoutManager=new GridLayoutManager(MyIntegralActivity.this,2);
        rec_integral.setLayoutManager(layoutManager);
        rec_integral.setNestedScrollingEnabled(false);
    }

    @Override protected void initDatas() {
        // The adapter is set only after the list is filled, so the grid first draws with all four
        // entries in this order.
        List<Integral> integrals=new ArrayList<>();
        integrals.add(new Integral("1","100积分"));
        integrals.add(new Integral("2","200积分"));
        integrals.add(new Integral("3","300积分"));
        integrals.add(new Integral("5","500积分"));
        adapter=new MyIntegralAdapter(R.layout.item_integral,integrals);
        rec_integral.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back,R.id.fl_title_right})
    public void onClick(View view){
        // Taps on fl_title_right also arrive here and fall through to default.
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            default:break;
        }
    }

    @Override protected void success(JSONObject data, String type, boolean status) {

    }

    @Override protected void fail(String type, String msg, JSONObject obj) {

    }
}
