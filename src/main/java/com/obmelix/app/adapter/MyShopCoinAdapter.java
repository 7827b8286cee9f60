/*
 * Lists shopping-coin vouchers, one row each, with a logo, the coin amount, the goods name and the
 * validity time. The validity status picks one of two looks for the row's status button. Status 1
 * shows the expiry countdown text and a "use now" button. Clicking that button passes the row's
 * position to the Pay callback set by the host. Status 2 shows the raw validity text and a "used"
 * label that does nothing when clicked.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.ShoppingCoin;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyShopCoinAdapter extends BaseQuickAdapter<ShoppingCoin.DetailBean,BaseViewHolder> {

    /**
     * Stays null until setPay is called; clicks made while it is null are dropped.
     */
    private Pay pay;

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    public MyShopCoinAdapter(int layoutResId, @Nullable List<ShoppingCoin.DetailBean> data) {
        super(layoutResId, data);
    }

    /**
     * One view type per position keeps each row's visibility and background choices tied to a
     * holder that only that position uses.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ShoppingCoin.DetailBean item) {
        AutoUtils.autoSize(helper.itemView);
        helper.setIsRecyclable(false);
        ImageView iv_my_shop_coin_image = helper.getView(R.id.iv_my_shop_coin_image);

        GlideImgLoader.showShort(mContext, iv_my_shop_coin_image, item.getLogo());

        // The validity time is written twice: into tv_validity_time with a days-until-expiry
        // suffix (3 gives "3天后过期") and raw into tv_validity_time2. The status branch below decides
        // which of the two is visible.
        helper
                .setText(R.id.tv_shopping_coin_num, item.getShopping_money())
                .setText(R.id.tv_goods_name,item.getGoods_name())
                .setText(R.id.tv_validity_time,item.getValidity_time() + "天后过期")
                .setText(R.id.tv_validity_time2,item.getValidity_time());

        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_validity_time = helper.getView(R.id.tv_validity_time);
        TextView tv_validity_time2 = helper.getView(R.id.tv_validity_time2);
        final int validity_status = item.getValidity_status();
        // Status 1 means the voucher can still be used and 2 means it is used. Any other value
        // leaves the three views as the layout or an earlier bind left them.
        if (validity_status == 1){
            tv_validity_time.setVisibility(View.VISIBLE);
            tv_validity_time2.setVisibility(View.GONE);
            tv_status.setBackgroundResource(R.mipmap.valid_buy_coin_status_bg);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("立即\n使用");
        } else if (validity_status == 2){
            tv_validity_time2.setVisibility(View.VISIBLE);
            // Sets the same raw validity text that the chained call above already wrote to this
            // view.
            tv_validity_time2.setText(item.getValidity_time());
            tv_validity_time.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setBackgroundResource(R.mipmap.invalid_buy_coin_status_bg);
            tv_status.setText("已使用");
        }

        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read with getLayoutPosition at click time, not captured at bind
                // time, so it reflects where the row sits when it is tapped.
                if (validity_status == 1) {
                    if (pay != null) {
                        pay.pay(helper.getLayoutPosition());
                    }
                } else if (validity_status == 2) {

                }
            }
        });
    }

    public interface Pay{
        void pay(int pos);
    }

}
