/*
 * Shows one logo image per row, loading the item's logo into the row's ImageView through
 * GlideImgLoader after AutoUtils has scaled the row.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.Home;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ItemHomeNewPeopleAdapter extends BaseQuickAdapter<Home.AdvertisementBean.TypeBean.ListBean, BaseViewHolder> {

    private int screen_width = ScreenUtils.getScreenWidth();

    public ItemHomeNewPeopleAdapter(int layoutResId, @Nullable List<Home.AdvertisementBean.TypeBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Home.AdvertisementBean.TypeBean.ListBean item) {
        // autoSize rescales the inflated row's dimensions for the current screen before the image
        // is placed into it.
        AutoUtils.autoSize(helper.itemView);

        ImageView iv_new_people = helper.getView(R.id.iv_new_people);
        GlideImgLoader.showShort(mContext, iv_new_people, item.getLogo());
    }
}
