/*
 * Lists the user's auction vouchers. Each row shows the goods image and name, the voucher total,
 * the sort number and, when present, a lottery time. It also has an open button whose text and
 * background follow the numeric status. Taps on that button go to the GoPay listener set through
 * setGoPay, together with the row's layout position; nothing happens if no listener was set.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.dialog.AuctionNumDialog;
import com.obmelix.app.util.common.GlideImgLoader;

import java.util.List;

public class MyAuctionVoucherAdapter extends BaseQuickAdapter<MyAuction, BaseViewHolder> {

    private AuctionNumDialog numDialog;

    public MyAuctionVoucherAdapter(int layoutResId, @Nullable List<MyAuction> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAuction item) {
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_No = helper.getView(R.id.tv_No);
        TextView tv_open = helper.getView(R.id.tv_open);
        RecyclerView rec_auction_voucher = helper.getView(R.id.rec_auction_voucher);

        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());
        tv_goods_name.setText(item.getGoods_name());
        tv_num.setText("本场竞拍券总数 " + item.getBid() + " (张)");
        tv_No.setText(String.valueOf(item.getSort()));
        // Only a non-empty lottery string is shown, with every "-" replaced by "/", so "a-b-c"
        // becomes "a/b/c". Otherwise tv_time keeps whatever text it had.
        if (!StringUtils.isEmpty(item.getLottery()))
            tv_time.setText(item.getLottery().replace("-", "/"));

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The layout position is read when the click happens, not when the row was bound.
                if (goPay != null)
                    goPay.goPay(helper.getLayoutPosition());
            }
        });

        // status must be numeric text, because parseInt throws NumberFormatException otherwise.
        // Values other than 1, 3 and 4 leave the button and tv_time as they were.
        if (!StringUtils.isEmpty(item.getStatus())) {
            int status = Integer.parseInt(item.getStatus());
            switch (status) {
                case 1:
                    tv_open.setText("暂未开奖");
                    tv_open.setBackgroundResource(R.drawable.shape_16px_gray);
                    // Status 1 hides the lottery time behind a gray button; statuses 3 and 4 show
                    // it with a red button.
                    tv_time.setVisibility(View.GONE);
                    break;
                case 3:
                    tv_open.setText("恭喜获得本品" + item.getShopping_money() + "元购物币");
                    tv_open.setBackgroundResource(R.drawable.shape_16px_red);
                    tv_time.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tv_open.setText("恭喜获得本品成交资格");
                    tv_open.setBackgroundResource(R.drawable.shape_16px_red);
                    tv_time.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private GoPay goPay;

    /**
     * Callback for the open button; it receives the row's layout position at click time.
     */
    public interface GoPay {
        void goPay(int position);
    }

    public void setGoPay(GoPay goPay) {
        this.goPay = goPay;
    }
}
