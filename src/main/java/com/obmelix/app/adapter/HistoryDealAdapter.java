/*
 * Binds past-deal rows with an avatar, the deal person's name, the market price, the final price
 * and a saving percentage. The divider under the last row is hidden.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.HistoryDeal;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HistoryDealAdapter extends BaseQuickAdapter<HistoryDeal, BaseViewHolder> {

    public HistoryDealAdapter(int layoutResId, @Nullable List<HistoryDeal> data) {
        super(layoutResId, data);
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDeal item) {
        AutoUtils.autoSize(helper.itemView);

        View item_history_deal_view = helper.getView(R.id.item_history_deal_view);
        // Position plus one equals the item count only for the last row: with 5 items, position 4.
        // Both branches set visibility so the state is always explicit.
        if(helper.getLayoutPosition() + 1 == getItemCount()){
            item_history_deal_view.setVisibility(View.GONE);
        }else{
            item_history_deal_view.setVisibility(View.VISIBLE);
        }
        RoundImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // mContext is the context kept by the base adapter.
        GlideImgLoader.showHead(mContext, iv_avatar, item.getAvatar());

        // Each text joins a fixed prefix with a bean value, and the saving gets a percent sign, so
        // 35 shows "35%".
        helper.setText(R.id.tv_nick_name, "成交人：" + item.getNickname())
        .setText(R.id.tv_goods_price, "市场价：￥" + item.getGoods_price())
        .setText(R.id.tv_order_price, "￥" + item.getCurrent())
        .setText(R.id.tv_save, item.getSave() + "%");
    }
}
