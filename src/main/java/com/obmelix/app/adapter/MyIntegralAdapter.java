/*
 * Shows each Integral entry as a row with its money-coin value and its integral-coin value, set
 * through the holder's chained setText calls.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.Integral;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<Integral,BaseViewHolder>{

    public MyIntegralAdapter(int layoutResId, @Nullable List<Integral> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integral item) {
        // Both values go to the views exactly as the bean returns them, with no units or
        // formatting added.
        helper.setText(R.id.tv_money_coin,item.getMoney_coin())
                .setText(R.id.tv_integral_coin,item.getIntegral_coin());
    }
}
