/*
 * Binds the user's collected auction items: image, running countdown, name, current price and
 * bidder count. setHome chooses the card background. Tapping the cancel area reports the row's
 * layout position to the CancelCollection listener, if one is set. Tapping elsewhere on the row
 * opens GoodsDetailNewActivity with the item's order_id.
 */
package com.obmelix.app.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.activity.GoodsDetailNewActivity;
import com.obmelix.app.bean.MyCollection;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<MyCollection, BaseViewHolder> {

    private boolean isHome = false;

    public MyCollectionAdapter(int layoutResId, @Nullable List<MyCollection> data) {
        super(layoutResId, data);
    }

    public void setHome(boolean home) {
        isHome = home;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollection item) {
        AutoUtils.autoSize(helper.itemView);

        LinearLayout ll_collect = helper.getView(R.id.ll_collect);
        FrameLayout fl_cancel_collection = helper.getView(R.id.fl_cancel_collection);
        ImageView iv_my_collection_image = helper.getView(R.id.iv_my_collection_image);
        CountdownView cdv_time = helper.getView(R.id.cdv_time);
        TextView tv_my_collection_goods_name = helper.getView(R.id.tv_my_collection_goods_name);
        TextView tv_my_collection_price = helper.getView(R.id.tv_my_collection_price);
        TextView tv_people_num = helper.getView(R.id.tv_people_num);

        GlideImgLoader.showShort(mContext, iv_my_collection_image, item.getLogo());
        // Countdown seconds become milliseconds with no extra second, so 59 gives 59000 ms; the
        // timer restarts on every bind.
        cdv_time.start(item.getCountdown() * 1000);
        tv_my_collection_goods_name.setText(item.getGoods_name());
        tv_my_collection_price.setText("￥" + item.getCurrent());
        tv_people_num.setText(item.getBid() + "人出价");

        // Both branches set a background, so a holder never keeps the other mode's card style.
        if (isHome) {
            ll_collect.setBackgroundResource(R.drawable.shape_2px_gray_line3);
        } else {
            ll_collect.setBackgroundResource(R.drawable.shape_16px_white);
        }

        fl_cancel_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter changes no data on cancel; it only reports the position read at
                // click time.
                if (cancelCollection != null)
                    cancelCollection.cancel(helper.getLayoutPosition());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, GoodsDetailNewActivity.class).putExtra("order_id", item.getOrder_id()));
            }
        });
    }

    private CancelCollection cancelCollection;

    /**
     * Callback for cancel taps; it receives the row's current layout position.
     */
    public interface CancelCollection {
        void cancel(int position);
    }

    public void setCancelCollection(CancelCollection cancelCollection) {
        this.cancelCollection = cancelCollection;
    }
}
