/*
 * Binds recent deals into rows showing the goods image, the update time, the bidder's nickname,
 * the market price, the order price and the saving percentage. Tapping a row opens
 * GoodsDetailNewActivity with the item's order id.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.Newset;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewsetAdapter extends BaseQuickAdapter<Newset, BaseViewHolder> {

    /**
     * Kept from the constructor, but binding and click handling use the adapter's mContext
     * instead.
     */
    private Context context;

    public NewsetAdapter(Context context, int layoutResId, @Nullable List<Newset> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Newset item) {
        AutoUtils.autoSize(helper.itemView);
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        // The listener captures the bound item and reads its order id only when the row is tapped.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class)
                        .putExtra("order_id",item.getOrder_id()));
            }
        });

        if (item != null) {

            GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());

            // Each label is built by plain string concatenation, e.g. save 42 gives "42%" and
            // order price 9.9 gives "￥9.9".
            helper.setText(R.id.tv_time, item.getUpdated_at())
                    .setText(R.id.tv_user_name, "出价人：" + item.getNickname())
                    .setText(R.id.tv_price, "市场价：￥" + item.getGoods_price())
                    .setText(R.id.tv_order_price, "￥" + item.getOrder_price())
                    .setText(R.id.tv_percent, item.getSave() + "%");
        }
    }

}
