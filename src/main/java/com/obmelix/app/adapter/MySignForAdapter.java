/*
 * Shows auction items that are waiting to be signed for. Each row has the goods image and name,
 * the saving percentage, the struck-through market price, the shopping-coin deduction and the
 * final price. Two buttons act on the row. "Confirm receipt" passes the row's layout position to
 * an OKReceiveGoods callback that the host sets with setOkReceiveGoods. "Logistics detail" opens
 * LogisticsDetailActivity on a page address built from the item's detail id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.LogisticsDetailActivity;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MySignForAdapter extends BaseQuickAdapter<MyAuction, BaseViewHolder> {

    private OKReceiveGoods okReceiveGoods;

    public MySignForAdapter(int layoutResId, @Nullable List<MyAuction> data) {
        super(layoutResId, data);
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyAuction item) {
        AutoUtils.autoSize(helper.itemView);

        TextView tv_submit_receive = helper.getView(R.id.tv_submit_receive);
        TextView tv_logistics_detail = helper.getView(R.id.tv_logistics_detail);
        ImageView iv_goods_image = helper.getView(R.id.iv_goods_image);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_save = helper.getView(R.id.tv_save);
        TextView tv_goods_price = helper.getView(R.id.tv_goods_price);
        TextView tv_shopping_coin_num = helper.getView(R.id.tv_shopping_coin_num);
        TextView tv_order_price = helper.getView(R.id.tv_order_price);

        GlideImgLoader.showShort(mContext, iv_goods_image, item.getLogo());

        tv_goods_name.setText(item.getGoods_name());
        tv_save.setText("节省：" + item.getSave() +"%");
        //中间加中划线
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_goods_price.setText("￥" + item.getMarket_price());
        // The coin deduction is shown as a negative amount, e.g. 5 gives "-￥5".
        tv_shopping_coin_num.setText("-￥" + item.getShopping_money());
        tv_order_price.setText("￥" + item.getCurrent());


        tv_submit_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOkReceiveGoods has supplied a callback. The position
                // is read at click time so that it matches the row's current place.
                if (okReceiveGoods != null){
                    okReceiveGoods.receiveGoods(helper.getLayoutPosition());
                }
            }
        });

        tv_logistics_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the page address in the "url" extra; the item's detail id
                // is appended as the detail_id query value.
                mContext.startActivity(new Intent(mContext, LogisticsDetailActivity.class)
                        .putExtra("url", "http://h5.shop.example/logistics/logistics.html?detail_id=" + item.getDetail_id()));
            }
        });
    }

    public void setOkReceiveGoods(OKReceiveGoods okReceiveGoods){
        this.okReceiveGoods = okReceiveGoods;
    }

    public interface OKReceiveGoods{
        void receiveGoods(int pos);
    }
}
