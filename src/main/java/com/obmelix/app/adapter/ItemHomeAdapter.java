/*
 * Binds recommended goods: an image, a collect icon, the bid count, the current price, the leading
 * bidder and a live countdown. A row tap opens the goods detail screen with the order id. A tap on
 * the collect area goes to an I_Collection listener, together with the position and the icon view
 * so the listener can change the icon itself. Timers are kept per layout position in a
 * SparseArray, and a rebind cancels and replaces the position's timer.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class ItemHomeAdapter extends BaseQuickAdapter<Home.SpeculateBean, BaseViewHolder> {

    // The running timer of each position.
    private SparseArray<MyCountDownTimer> timers = new SparseArray<>();

    public ItemHomeAdapter(int layoutResId, @Nullable List<Home.SpeculateBean> data) {
        super(layoutResId, data);
    }

    /**
     * A unique view type per position keeps each holder bound to a single position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Home.SpeculateBean item) {
        AutoUtils.autoSize(helper.itemView);

        FrameLayout fl_home_collection = helper.getView(R.id.fl_home_collection);

        ImageView iv_pic_home = helper.getView(R.id.iv_pic_home);
        GlideImgLoader.showShort(mContext, iv_pic_home, item.getLogo());
        final ImageView iv_is_collect = helper.getView(R.id.iv_is_collect);
        // Only 0 and 1 pick an icon; any other value leaves the image shown before.
        switch (item.getIs_collect()) {
            case 0: iv_is_collect.setImageResource(R.mipmap.icon_home_collect); break;
            case 1: iv_is_collect.setImageResource(R.mipmap.icon_home_collect_press); break;
        }

        // An empty or null bidder shows a placeholder text instead of a name.
        helper.setText(R.id.tv_buyer, item.getBuyer() + "人出价")
        .setText(R.id.tv_goods_price, "￥" + item.getCurrent())
        .setText(R.id.tv_bidder, StringUtils.isEmpty(item.getBidder()) ? "暂无出价" : item.getBidder());
        TextView tv_countdown = helper.getView(R.id.tv_countdown);


        // Each bind starts a new timer for the countdown in seconds plus 100 ms, ticking every
        // second, in place of the one this position had. For example, 20 becomes 20100 ms.
        if (timers.get(helper.getLayoutPosition()) != null) {
            timers.get(helper.getLayoutPosition()).cancel();
        }
        MyCountDownTimer countDownTimer = new MyCountDownTimer(tv_countdown, item.getCountdown() * 1000 + 100, 1000);
        countDownTimer.start();
        timers.put(helper.getLayoutPosition(), countDownTimer);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods detail activity with this item's order id as the "order_id"
                // extra.
                mContext.startActivity(new Intent(mContext,GoodsDetailNewActivity.class).putExtra("order_id",item.getOrder_id()));
            }
        });

        fl_home_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iCollection != null){
                    // The position is read when the tap happens. The icon view is passed so the
                    // listener can switch its image after handling the collect action.
                    iCollection.collection(helper.getLayoutPosition(), iv_is_collect);
                }
            }
        });
    }


    /**
     * Null until setCollection is called; collect taps are ignored until then.
     */
    private I_Collection iCollection;

    public void setCollection(I_Collection iCollection) {
        this.iCollection = iCollection;
    }

    /**
     * Receives collect taps with the row's layout position and its collect icon view.
     */
    public interface I_Collection{
        void collection(int position, ImageView view);
    }

}
