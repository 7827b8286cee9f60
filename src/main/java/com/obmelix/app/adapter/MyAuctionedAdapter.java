/*
 * Binds rows of the user's won auctions in one of two modes set by setCode. Code 0 shows the pay
 * area, and code 1 shows the share-order button and the shopping-coin deduction. Each row shows
 * the struck-through market price, the save percentage, the coin deduction and the order price,
 * and the share-order label follows pay_status. Pay and share taps go to GoPay with the row
 * position, and a share-order tap opens PublishCommentActivity with the item only when pay_status
 * is 3.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.PublishCommentActivity;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyAuctionedAdapter extends BaseQuickAdapter<MyAuction, BaseViewHolder> {

    /**
     * Display mode, read on every bind. setCode only stores the value, so rows already bound keep
     * their old mode until they are bound again.
     */
    private int code;
    private GoPay goPay;

    public MyAuctionedAdapter(int layoutResId, @Nullable List<MyAuction> data) {
        super(layoutResId, data);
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
        LogUtils.e("AAAAAAAAA = " + item.toString());

        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_save = helper.getView(R.id.tv_save);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_shopping_coin_view = helper.getView(R.id.tv_shopping_coin_view);
        TextView tv_shopping_coin = helper.getView(R.id.tv_shopping_coin);
        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        LinearLayout ll_pay = helper.getView(R.id.ll_pay);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_share = helper.getView(R.id.tv_share);
        TextView tv_share_order = helper.getView(R.id.tv_share_order);

        // Parsed before anything else is set, so a missing or non-numeric pay_status throws
        // NumberFormatException and the row is not bound.
        int pay_status = Integer.parseInt(item.getPay_status());

        // Codes other than 0 and 1 leave these four views at whatever visibility they already
        // have.
        if (code == 0) {
            ll_pay.setVisibility(View.VISIBLE);
            tv_share_order.setVisibility(View.GONE);
            tv_shopping_coin_view.setVisibility(View.GONE);
            tv_shopping_coin.setVisibility(View.GONE);
        } else if (code == 1) {
            ll_pay.setVisibility(View.GONE);
            tv_share_order.setVisibility(View.VISIBLE);
            tv_shopping_coin_view.setVisibility(View.VISIBLE);
            tv_shopping_coin.setVisibility(View.VISIBLE);
        }

        // setFlags replaces all paint flags with just strike-through and anti-aliasing, so the
        // market price is drawn crossed out.
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());
        tv_goods_name.setText(item.getGoods_name());
        // save is shown with a percent sign appended, so 15 reads "15%".
        tv_save.setText(item.getSave() + "%");
        tv_goods_price.setText("￥" + item.getMarket_price());
        tv_shopping_coin.setText("-￥" + item.getShopping_money());
        tv_order_price.setText("￥" + item.getCurrent());
        // pay_status 3 gets a red button; 2 and 30 get gray ones. Any other value leaves
        // tv_share_order's text and background unchanged.
        if (pay_status == 3) {
            tv_share_order.setText("晒单领好礼");
            tv_share_order.setBackgroundResource(R.drawable.shape_red);
        } else if (pay_status == 2) {
            tv_share_order.setText("待签收");
            tv_share_order.setBackgroundResource(R.drawable.shape_gray);
        } else if (pay_status == 30) {
            tv_share_order.setText("已完成订单");
            tv_share_order.setBackgroundResource(R.drawable.shape_gray);
        }

        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goPay != null)
                    goPay.goPay(helper.getLayoutPosition());
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goPay != null)
                    goPay.share(helper.getLayoutPosition());
            }
        });
        tv_share_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pay_status was captured at bind time, so the tap acts on the status the row was
                // bound with.
                if (pay_status == 3) {
                    mContext.startActivity(new Intent(mContext, PublishCommentActivity.class).putExtra("myAuction", item));
                }
            }
        });
    }

    /**
     * goPay serves the pay button and share the share button; both get the layout position at
     * click time.
     */
    public interface GoPay {
        void goPay(int position);

        void share(int position);
    }

    public void setGoPay(GoPay goPay) {
        this.goPay = goPay;
    }
}
