/*
 * A second recharge screen built on BaseFragment. initView opens the soft keyboard for the
 * activity. initData gives rec_recharge a RechargeCenterAdapter2 filled from getData, which is an
 * empty list, and registers an amount callback on that adapter.
 */
package com.obmelix.app.fragment.recharge_center;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.blankj.utilcode.util.KeyboardUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.ItemModel;
import com.obmelix.app.adapter.RechargeCenterAdapter2;
import com.obmelix.app.base.BaseFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 充值中心
 */
public class RechargeCenterFragment2 extends BaseFragment {


    /**
     * RechargeCenterFragment2$$ViewBinder fills this field, and its unbind sets it back to null.
     */
    @Bind(R.id.rec_recharge)
    RecyclerView rec_recharge;

    //适配器
    private RechargeCenterAdapter2 adapter;
    @Override
    protected int getResource() {
        return 0;
    }

    @Override
    protected void initView() {
        KeyboardUtils.showSoftInput(getActivity());
    }

    @Override
    protected void initData() {

        // The adapter is assigned inside the call so that the next line can fill it. It receives
        // no items, because getData is empty.
        rec_recharge.setAdapter(adapter = new RechargeCenterAdapter2());
        adapter.replaceAll(getData());
        DecimalFormat decimalFormat=new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        adapter.setGetValue(new RechargeCenterAdapter2.GetValue() {
            @Override
            public void value(String s) {

            }
        });
    }


    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }
    @Override
    protected void fail(String type, String msg, JSONObject data) {

    }
    /**
     * 添加数据
     */
    public ArrayList<ItemModel> getData() {
        // Returns a new empty list on each call, so every caller gets its own list.
        return new ArrayList<>();
    }
}
