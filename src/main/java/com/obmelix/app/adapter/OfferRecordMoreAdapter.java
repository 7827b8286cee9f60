/*
 * Binds each auction offer record to a row showing the avatar, level badge, nickname, city in
 * parentheses and price with a ¥ sign. The row at layout position 0 gets red text, the phone image
 * and the first status text. Every other row gets the second status text and whatever colours the
 * layout gives. Because the red styling is set for row 0 and never reset, each row gets its own
 * view type and is made non-recyclable, so no styled holder is reused for a later row.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.OfferRecord;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OfferRecordMoreAdapter extends BaseQuickAdapter<OfferRecord, BaseViewHolder> {


    public OfferRecordMoreAdapter(int layoutResId, @Nullable List<OfferRecord> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, OfferRecord item) {
        AutoUtils.autoSize(helper.itemView);

        // Also keeps this holder out of the recycle pool. Together with the per-position view
        // type, this stops the red first-row colours from appearing on other rows.
        helper.setIsRecyclable(false);

        RoundImageView iv_offer_record = helper.getView(R.id.iv_offer_record);

        ImageView iv_avatar_level = helper.getView(R.id.iv_avatar_level);

        TextView tv_offer_user_name = helper.getView(R.id.tv_offer_user_name);

        TextView tv_offer_status = helper.getView(R.id.tv_offer_status);

        TextView tv_offer_address = helper.getView(R.id.tv_offer_address);

        TextView tv_offer_price = helper.getView(R.id.tv_offer_price);

        int pos = helper.getLayoutPosition();

        // Position 0 is styled as the leading offer. The phone image set here goes on the same
        // view that the avatar load below targets.
        if (pos == 0) {
            iv_offer_record.setImageResource(R.mipmap.ic_phone_red);
            tv_offer_user_name.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_status.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_status.setText("领先");
            tv_offer_address.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));
            tv_offer_price.setTextColor(mContext.getResources().getColor(R.color.red_ef1544));

        } else {
            tv_offer_status.setText("出局");
        }
        GlideImgLoader.showShort(mContext, iv_offer_record, item.getAvatar());
        tv_offer_user_name.setText(item.getNickname());
        tv_offer_address.setText("(" + item.getCity() + ")");
        tv_offer_price.setText("¥" + item.getPrice());

        // Levels 0 to 5 each pick one badge image. Any other level leaves the badge view
        // unchanged.
        switch (item.getLevel()) {
            case 0: {// 0青铜
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_qingtong);
                break;
            }
            case 1: {// 1白银
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_baiyin);
                break;
            }
            case 2: {// 2黄金
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_huangjin);
                break;
            }
            case 3: {// 3铂金
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_bojin);
                break;
            }
            case 4: {// 4钻石
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_zuanshi);
                break;
            }
            case 5: {// 5至尊
                iv_avatar_level.setImageResource(R.mipmap.icon_avatar_zhizun);
                break;
            }
            default:
                break;
        }
    }
}
