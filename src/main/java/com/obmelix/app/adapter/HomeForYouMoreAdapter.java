/*
 * Binds goods cards. The picture is sized from the screen width, read once in the constructor, and
 * loaded with the constructor's context. The goods name and starting price fill the text fields.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.HomeForYou;
import com.obmelix.app.util.common.GlideImgLoader;

import java.util.List;

public class HomeForYouMoreAdapter extends BaseQuickAdapter<HomeForYou, BaseViewHolder> {
    private Context context;
    private int screen_width;
    public HomeForYouMoreAdapter(Context context, int layoutResId, @Nullable List<HomeForYou> data) {
        super(layoutResId, data);
        this.context = context;
        // Read once at construction, so a later change in screen width does not resize cards.
        screen_width = ScreenUtils.getScreenWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeForYou item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is half the screen minus 20 px and the height is 40 px less. On a 1080 px
        // screen that gives 520 by 480.
        lp.width = screen_width / 2 - 20;
        lp.height = lp.width - 40;
        // New params are set on every bind, so the size never depends on the view's previous
        // state.
        iv_pic.setLayoutParams(lp);

        GlideImgLoader.showShort(context, iv_pic, item.getLogo());

        helper.setText(R.id.tv_goods_name, item.getGoods_name())
        .setText(R.id.tv_goods_price, "￥" + item.getStart_price())
        .setText(R.id.tv_num, "0人出价")
        .setText(R.id.tv_time, "距结束 " + "00:00:00");
    }
}
