/*
 * Binds HomePeopleBean items into rows that show the goods image, name, average deal price and
 * number of winners, with a button that opens the goods detail screen for the item's order id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.HomePeopleBean;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WeekAdapter extends BaseQuickAdapter<HomePeopleBean, BaseViewHolder> {
    public WeekAdapter(int layoutResId, @Nullable List<HomePeopleBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for a
     * row at that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePeopleBean item) {
        AutoUtils.autoSize(helper.itemView);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        GlideImgLoader.showShort(mContext, iv_pic, item.getLogo());
        tv_goods_name.setText(item.getGoods_name());
        tv_goods_price.setText("成交均价：￥" + item.getPrice());
        tv_user_name.setText("成功拍得本品：" + item.getCount() + "人");
        // Only tv_btn carries a listener; taps elsewhere on the row do nothing.
        helper.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the order id as the "order_id" extra.
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class).putExtra("order_id",item.getOrder_id()));
            }
        });
    }
}
