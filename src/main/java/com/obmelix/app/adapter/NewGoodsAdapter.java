/*
 * Binds new-auction items into cards whose layout depends on the auction state. While an item is
 * still being auctioned, the card shows a running countdown, the current price and the bidder
 * count. Once the hammer has fallen, the card shows a flag, the deal price and the winner. A tap
 * anywhere on the card opens GoodsDetailNewActivity with the item's order id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.NewGoods;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewGoodsAdapter extends BaseQuickAdapter<NewGoods, BaseViewHolder> {

    public NewGoodsAdapter(int layoutResId, @Nullable List<NewGoods> data) {
        super(layoutResId, data);
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewGoods item) {
        AutoUtils.autoSize(helper.itemView);

        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        CountdownView cdv_time = helper.getView(R.id.cdv_time);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        LinearLayout ll_now_price = helper.getView(R.id.ll_now_price);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_buyer = helper.getView(R.id.tv_buyer);
        TextView tv_btn = helper.getView(R.id.tv_btn);

        // The logo URL is stored as a tag under the iv_pic key, so the image is only requested
        // again when this view last loaded a different URL.
        if (!item.getLogo().equals(iv_pic.getTag(R.id.iv_pic))) {
            GlideImgLoader.showShort(mContext, iv_pic, item.getLogo());
            iv_pic.setTag(R.id.iv_pic, item.getLogo());
        }

        // The countdown is treated as seconds and converted to milliseconds with one extra second,
        // e.g. 59 starts the view at 60000 ms. A value of zero or less stops the timer and shows
        // all zeros instead.
        if (item.getCountdown() <= 0) {
            cdv_time.stop();
            cdv_time.allShowZero();
        } else if (item.getCountdown() > 0) {
            cdv_time.start((item.getCountdown()+1) * 1000);
        }

        tv_goods_name.setText(item.getGoods_name());

        tv_price.setText("￥" + item.getCurrent());

        tv_buyer.setText(item.getBuyer() + "人出价");

        // The deal-price and winner lines are filled in for every item, but they are only visible
        // in the finished state below.
        tv_goods_price.setText("成交价：￥" + item.getCurrent());

        tv_user_name.setText("成交人：" + item.getBidder());

        // is_success：0.拍卖中 1.已落槌
        int is_success = item.getIs_success();

        // State 0 (being auctioned) shows the timer, the current price and the bidder count. State
        // 1 (hammer fallen) hides those and shows the flag, the deal price and the winner. Other
        // values leave visibility unchanged.
        if (is_success == 0){
            iv_flag.setVisibility(View.GONE);
            cdv_time.setVisibility(View.VISIBLE);
            ll_now_price.setVisibility(View.VISIBLE);
            tv_buyer.setVisibility(View.VISIBLE);
            tv_goods_price.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.GONE);
            tv_btn.setText("我要抢先");
        } else if (is_success == 1){
            iv_flag.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the timer's space, so the rest of the card does not
            // shift.
            cdv_time.setVisibility(View.INVISIBLE);
            ll_now_price.setVisibility(View.GONE);
            tv_buyer.setVisibility(View.GONE);
            tv_goods_price.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.VISIBLE);
            tv_btn.setText("继续竞拍");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class)
                        .putExtra("order_id",item.getOrder_id()));
            }
        });

    }
}
