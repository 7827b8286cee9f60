/*
 * Binds daily goods rows with an image and the goods name wrapped in "#" marks. A tap opens the
 * goods detail screen with the item's order id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.Home;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ItemHomeEveryDayAdapter extends BaseQuickAdapter<Home.AdvertisementBean.TypeBean.ListBean, BaseViewHolder> {
    private int screen_width = ScreenUtils.getScreenWidth();
    public ItemHomeEveryDayAdapter(int layoutResId, @Nullable List<Home.AdvertisementBean.TypeBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final Home.AdvertisementBean.TypeBean.ListBean item) {
        // Scales the row's inflated dimensions with the auto-layout library before binding.
        AutoUtils.autoSize(helper.itemView);
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());

        // A name such as "Vase" shows as "#Vase#".
        helper.setText(R.id.tv_goods_name, "#" + item.getGoods_name() + "#");

        // The listener is replaced on each bind, so it always uses the order id of the item bound
        // last.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,GoodsDetailNewActivity.class).putExtra("order_id",item.getOrder_id()));
            }
        });
    }

}
