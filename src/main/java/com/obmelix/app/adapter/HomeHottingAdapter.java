/*
 * Binds hot auction items: an image, a live countdown, the current price and the leading bidder. A
 * tap opens the goods detail screen with the item's order id. Each bound layout position gets its
 * own MyCountDownTimer, kept in a SparseArray keyed by that position. Binding a position again
 * cancels its earlier timer before starting a new one, and cancelTimer stops every stored timer at
 * once.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.Home;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.MyCountDownTimer;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeHottingAdapter extends BaseQuickAdapter<Home.AdvertisementBean.TypeBean.ListBean, BaseViewHolder> {
    // The running timer of each position.
    private SparseArray<MyCountDownTimer> timers = new SparseArray<>();
    public HomeHottingAdapter(int layoutResId, @Nullable List<Home.AdvertisementBean.TypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * A unique view type per position keeps holders from being shared across positions, which
     * works with the non-recyclable flag set during binding.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Home.AdvertisementBean.TypeBean.ListBean item) {
        AutoUtils.autoSize(helper.itemView);
        // A non-recyclable holder keeps its countdown TextView tied to this item while the timer
        // writes into it.
        helper.setIsRecyclable(false);
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        TextView tv_countdown = helper.getView(R.id.tv_countdown);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);

        // The image loads with the base adapter's mContext.
        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());

        // The timer runs for the countdown in seconds plus 100 ms and ticks every second. For
        // example, 30 becomes 30100 ms. It replaces the timer this position had before.
        if (timers.get(helper.getLayoutPosition()) != null) {
            timers.get(helper.getLayoutPosition()).cancel();
        }
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(tv_countdown, item.getCountdown() * 1000 + 100, 1000);
        myCountDownTimer.start();
        timers.put(helper.getLayoutPosition(), myCountDownTimer);

        tv_price.setText("￥" + item.getCurrent());
        // An empty or null bidder shows a placeholder text instead of a name.
        tv_user_name.setText(StringUtils.isEmpty(item.getBidder()) ? "暂无出价" : item.getBidder());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's order id goes to the detail activity as the "order_id" extra.
                mContext.startActivity(new Intent(mContext,GoodsDetailNewActivity.class).putExtra("order_id",item.getOrder_id()));
            }
        });
    }

    /**
     * Cancels the timer of every position.
     */
    public void cancelTimer(){
        // Cancelled timers stay in the map. A later bind of the same position cancels its entry
        // again and replaces it.
        for (int i = 0; i < timers.size(); i++) {
            timers.valueAt(i).cancel();
        }
    }
}
