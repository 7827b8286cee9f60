/*
 * Binds classified auction goods and switches the layout by is_success. With 0 the row shows a
 * countdown, the current price, the bid count and a bid-button text. With 1 it shows a flag, the
 * deal price, the deal person and a continue-bidding text. The image is reloaded only when the
 * view's tag holds a different logo. Countdowns run in the library's CountdownView. The cdv_time
 * field keeps the view of the most recently bound row, and cancelTimer stops that one view.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.GoodsClassification;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.common.MyCountDownTimer;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ItemClassificationAdapter extends BaseQuickAdapter<GoodsClassification, BaseViewHolder> {
    private MyCountDownTimer myCountDownTimer;
    private int screen_width = ScreenUtils.getScreenWidth();

    public ItemClassificationAdapter(int layoutResId, @Nullable List<GoodsClassification> data) {
        super(layoutResId, data);
    }

    /**
     * Each position gets its own view type, so a holder is only ever rebound for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsClassification item) {
        AutoUtils.autoSize(helper.itemView);
        RelativeLayout rl_classification = helper.getView(R.id.rl_classification);

        ImageView iv_pic = helper.getView(R.id.iv_pic);

        ImageView iv_flag = helper.getView(R.id.iv_flag);

        if(item != null) {
            // Reload the image only when the logo bound to this view has changed
            if(!item.getLogo().equals(iv_pic.getTag(R.id.iv_pic))){
                GlideImgLoader.showShort(mContext, iv_pic, item.getLogo());
                // The tag is stored after the load request, so the next bind compares against this
                // logo.
                iv_pic.setTag(R.id.iv_pic, item.getLogo());
            }

            TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            LinearLayout ll_now_price = helper.getView(R.id.ll_now_price);
            TextView tv_buyer = helper.getView(R.id.tv_buyer);
            TextView tv_btn = helper.getView(R.id.tv_btn);

            // The current price fills both the live price field and the deal-price label, and only
            // one of the two is visible at a time.
            helper.setText(R.id.tv_goods_name, item.getGoods_name())
                    .setText(R.id.tv_price, "￥" + item.getCurrent());
            tv_goods_price.setText("成交价：￥" + item.getCurrent());
            tv_user_name.setText("成交人：" + item.getBidder());
            // The bidder count gets a fixed suffix, so 3 shows "3" followed by that text.
            tv_buyer.setText(item.getBuyer() + "人出价");

            // The field is overwritten on each bind and afterwards refers only to the latest row's
            // countdown view.
            cdv_time = helper.getView(R.id.cdv_time);

            // A positive countdown stops any running count, then starts from (seconds + 1) × 1000
            // ms, so 59 becomes 60000. A countdown of zero or less only stops the view.
            if (item.getCountdown() > 0 ) {
                if(cdv_time != null) {
                    cdv_time.stop();
                }
                cdv_time.start((item.getCountdown() + 1) * 1000);
            } else {
                if(cdv_time != null) {
                    cdv_time.stop();
                }
            }

            // Values other than 0 and 1 leave the visibilities as this view last had them.
            int is_success = item.getIs_success();
            if (is_success == 0) {
                iv_flag.setVisibility(View.GONE);

                cdv_time.setVisibility(View.VISIBLE);
                ll_now_price.setVisibility(View.VISIBLE);
                tv_buyer.setVisibility(View.VISIBLE);

                tv_goods_price.setVisibility(View.GONE);
                tv_user_name.setVisibility(View.GONE);

                tv_btn.setText("立即竞拍");

            } else if (is_success == 1) {
                iv_flag.setVisibility(View.VISIBLE);

                // INVISIBLE keeps the countdown's space in the layout, unlike the GONE views in
                // this branch.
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
                    // The item's order id goes to the detail activity as the "order_id" extra.
                    mContext.startActivity(new Intent(mContext,GoodsDetailNewActivity.class).putExtra("order_id",item.getOrder_id()));
                }
            });

        }

    }
    /**
     * Holds the countdown view of the most recently bound row, as assigned in convert.
     */
    private CountdownView cdv_time;

    /**
     * Stops only the countdown view held in cdv_time, which belongs to the row bound last. Other
     * rows' countdown views are not touched here.
     */
    public void cancelTimer(){
        if(cdv_time != null){
            cdv_time.stop();
        }
    }

}
