/*
 * Binds auctioneer entries into rows: an avatar loaded through the app's head-image loader, the
 * auctioneer's name, and their number behind a fixed label.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.AuctionHouseBean;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;

import java.util.List;

public class AuctioneerAdapter extends BaseQuickAdapter<AuctionHouseBean.AuctionBean, BaseViewHolder> {
    private Context context;
    public AuctioneerAdapter(Context context,int layoutResId, @Nullable List<AuctionHouseBean.AuctionBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionHouseBean.AuctionBean item) {
        RoundImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Uses the Context stored by the constructor, not the base adapter's own.
        GlideImgLoader.showHead(context, iv_avatar, item.getAuction_img());

        // The number follows a fixed label and a space.
        helper.setText(R.id.tv_auctioneer_name, item.getAuction_name())
        .setText(R.id.tv_auctioneer_num, "拍卖师编号 " + item.getAuction_num());
    }
}
