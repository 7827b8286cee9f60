/*
 * Lists the bid records for an auction. The row at position 0 is shown as the leading bid, in red
 * with "领先"; every other row is labeled "出局" in the layout's colors. Each row shows the bidder's
 * avatar, nickname, city and bid price, and the level badge is always hidden.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.BidderBean;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OfferRecordAdapter extends BaseQuickAdapter<BidderBean, BaseViewHolder> {

    public OfferRecordAdapter(int layoutResId, @Nullable List<BidderBean> data) {
        super(layoutResId, data);
    }
    /**
     * Because each position has its own view type, the red colors set on the first row's holder
     * never carry over to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, BidderBean item) {
        AutoUtils.autoSize(helper.itemView);

        RoundImageView iv_offer_record = helper.getView(R.id.iv_offer_record);
        ImageView iv_avatar_level = helper.getView(R.id.iv_avatar_level);
        TextView tv_offer_user_name = helper.getView(R.id.tv_offer_user_name);
        TextView tv_offer_status = helper.getView(R.id.tv_offer_status);
        TextView tv_offer_address = helper.getView(R.id.tv_offer_address);
        TextView tv_offer_price = helper.getView(R.id.tv_offer_price);

        iv_avatar_level.setVisibility(View.GONE);

        int pos = helper.getLayoutPosition();
        // Leading status is purely positional, so the bid list must arrive ordered with the
        // current highest bid first.
        if (pos == 0) {
            tv_offer_user_name.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_status.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_status.setText("领先");
            tv_offer_address.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_price.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
        } else {
            // This branch only changes the label, because non-leading rows keep the default text
            // colors from their own holders.
            tv_offer_status.setText("出局");
        }
        GlideImgLoader.showShort(mContext, iv_offer_record, item.getAvatar());
        tv_offer_user_name.setText(item.getNickname());
        tv_offer_address.setText(item.getCity());
        // The price uses the "¥" sign, unlike the "￥" sign used in the other adapters.
        tv_offer_price.setText("¥" + item.getPrice());
    }
}
