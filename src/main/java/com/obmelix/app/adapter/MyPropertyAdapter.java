/*
 * Renders one asset-change record as a row: the title comes from the remark, then the creation
 * time, then an amount line. That line joins a sign chosen from the income/expense flag, the
 * price, and a coin-type label chosen from the order type.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.MyProperty;

import java.util.List;

public class MyPropertyAdapter extends BaseQuickAdapter<MyProperty.DetailBean, BaseViewHolder> {

    public MyPropertyAdapter(int layoutResId, @Nullable List<MyProperty.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyProperty.DetailBean item) {
        helper.setText(R.id.tv_title,item.getRemark());
        helper.setText(R.id.tv_time,item.getCreated_at());
        TextView tv_coin = helper.getView(R.id.tv_coin);
        String type = null;
        // Order type 1 means auction coins, 2 gift coins and 3 shopping coins.
        switch (item.getOrder_type()){
            case 1:
                type = "拍币";
                break;
            case 2:
                type = "赠币";
                break;
            case 3:
                type = "购物币";
                break;
        }
        String sign = null;
        // The income/expense flag arrives as a string and is parsed first; 1 gives "+", 2 gives
        // "-", and text that is not a number makes parseInt throw NumberFormatException.
        switch (Integer.parseInt(item.getIncome_expenses())){
            case 1:
                sign = "+";
                break;
            case 2:
                sign = "-";
                break;
        }
        // For example, flag "2", price 10 and order type 3 give "-10购物币".
        tv_coin.setText(sign + item.getPrice() + type);
    }
}
