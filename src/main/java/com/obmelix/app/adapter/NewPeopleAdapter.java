/*
 * Shows a ranked list of goods for new users. The first three rows get medal images; every later
 * row gets a text rank. Each row also shows the goods image, a star rating, the average deal price
 * and how many people won the item. Only the tv_new_people button opens GoodsDetailNewActivity for
 * the item's order id.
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
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class NewPeopleAdapter extends BaseQuickAdapter<HomePeopleBean, BaseViewHolder> {

    public NewPeopleAdapter(int layoutResId, @Nullable List<HomePeopleBean> data) {
        super(layoutResId, data);
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomePeopleBean item) {
        AutoUtils.autoSize(helper.itemView);

        ImageView iv = helper.getView(R.id.iv);
        TextView tv = helper.getView(R.id.tv);

        // The rank is taken from the holder's layout position, so it depends on the order of the
        // list data.
        int pos = helper.getLayoutPosition();

        // Every branch sets the visibility of both the image and the text, so a holder always
        // shows exactly one rank form.
        if (pos == 0) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.icon_new_people_one);
        } else if (pos == 1) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.icon_new_people_two);
        } else if (pos == 2) {
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            iv.setImageResource(R.mipmap.icon_new_people_three);
        } else {
            iv.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            // Positions from 3 onward are shown one-based, e.g. position 3 gives "NO.4".
            tv.setText("NO." + (pos + 1));
        }

        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        BaseRatingBar simpleRatingBar = helper.getView(R.id.simpleRatingBar);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_num = helper.getView(R.id.tv_num);

        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());
        // The item's index value is used directly as the rating shown on the stars.
        simpleRatingBar.setRating(item.getIndex());
        tv_goods_name.setText(item.getGoods_name());
        tv_price.setText("成交均价：￥" + item.getPrice());
        tv_num.setText("成功拍得本品：" + item.getCount() + "人");


        // The listener is attached to the button view only, so tapping elsewhere in the row does
        // nothing.
        helper.setOnClickListener(R.id.tv_new_people, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class)
                        .putExtra("order_id",item.getOrder_id()));
            }
        });

    }

}
