/*
 * Binds search results into rows showing the goods logo, current price, bidder, collect count and
 * a collect icon. Tapping a row opens the goods detail screen for that row's order id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.Search;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<Search, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<Search> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final Search item) {
        // Scales the row's views to the screen before they are filled.
        AutoUtils.autoSize(helper.itemView);
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());
        helper.setText(R.id.tv_goods_price, "￥" + item.getCurrent())
                .setText(R.id.tv_bidder, "出价人：" + item.getBidder())
                .setText(R.id.tv_collect_count, item.getBid() + "人收藏本品");
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        int is_collect = item.getIs_collect();
        // Only 0 and 1 change the icon, to the outline or the pressed image. Any other value
        // leaves the icon as it was.
        if (is_collect == 0) {
            iv_collect.setImageResource(R.mipmap.icon_home_collect);
        } else if (is_collect == 1) {
            iv_collect.setImageResource(R.mipmap.icon_home_collect_press);
        }

        // The listener is replaced on each bind and captures item, which is why that parameter is
        // final. The detail screen receives the order id under the order_id extra.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class).putExtra("order_id", item.getOrder_id()));
            }
        });
    }

}
