/*
 * Binds auction rows in one of two modes chosen by setCode. Code 0 is the ongoing view: status,
 * countdown, current price and the user's bid count. Code 1 is the finished view: flag, deal price
 * and bidder, with a different button label. setHome picks the card background; both setters only
 * store values used by later binds. Tapping a row opens GoodsDetailNewActivity with the item's
 * order_id, and the button forwards the row's layout position to GoPay if one is set.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyAuctioningAdapter extends BaseQuickAdapter<MyAuction, BaseViewHolder> {

    private boolean isHome = false;
    private int code;

    public MyAuctioningAdapter(int layoutResId, @Nullable List<MyAuction> data) {
        super(layoutResId, data);
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAuction item) {
        AutoUtils.autoSize(helper.itemView);

        // The listener is made anew at each bind, so it always opens the item bound to this row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class).putExtra("order_id", item.getOrder_id()));
            }
        });

        RelativeLayout rl_classification = helper.getView(R.id.rl_classification);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        ImageView iv_flag = helper.getView(R.id.iv_flag);
        CountdownView cdv_time = helper.getView(R.id.cdv_time);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        LinearLayout ll_now = helper.getView(R.id.ll_now);
        TextView tv_now_price = helper.getView(R.id.tv_now_price);
        TextView tv_my_num = helper.getView(R.id.tv_my_num);
        TextView tv_btn = helper.getView(R.id.tv_btn);
        TextView tv_status = helper.getView(R.id.tv_status);

        // isHome selects the shape_2px_gray_line3 background, otherwise shape_16px_white.
        if (isHome) {
            rl_classification.setBackgroundResource(R.drawable.shape_2px_gray_line3);
        } else {
            rl_classification.setBackgroundResource(R.drawable.shape_16px_white);
        }

        // Codes other than 0 and 1 change no visibility and leave the button text as laid out.
        if (code == 0) {
            iv_flag.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            cdv_time.setVisibility(View.VISIBLE);
            ll_now.setVisibility(View.VISIBLE);
            tv_my_num.setVisibility(View.VISIBLE);
            tv_user_name.setVisibility(View.GONE);
            tv_goods_price.setVisibility(View.GONE);
            tv_btn.setText("继续竞拍");
        } else if (code == 1) {
            iv_flag.setVisibility(View.VISIBLE);
            tv_status.setVisibility(View.GONE);
            cdv_time.setVisibility(View.GONE);
            ll_now.setVisibility(View.GONE);
            tv_my_num.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.VISIBLE);
            tv_goods_price.setVisibility(View.VISIBLE);
            tv_btn.setText("差价购买");
        }

        GlideImgLoader.showShort(mContext, iv_pic, item.getLogo());
        // Countdown seconds become milliseconds with one second added: 59 gives (59 + 1) * 1000 =
        // 60000 ms. The timer restarts at every bind, even when code 1 hides it.
        cdv_time.start((item.getCountdown() + 1) * 1000);
        tv_goods_name.setText(item.getGoods_name());
        tv_goods_price.setText("成交价：￥" + item.getCurrent());
        tv_user_name.setText("成交人：" + item.getBidder());
        tv_now_price.setText("￥" + item.getCurrent());
        tv_my_num.setText("我出价" + item.getBid() + "次");

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goPay != null)
                    goPay.goPay(helper.getLayoutPosition());
            }
        });
    }

    public interface GoPay {
        void goPay(int position);
    }

    public void setGoPay(GoPay goPay) {
        this.goPay = goPay;
    }

    private GoPay goPay;
}
