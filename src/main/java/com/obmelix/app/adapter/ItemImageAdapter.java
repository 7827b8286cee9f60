/*
 * Displays a list of image URL strings, one per row, trimming each before GlideImgLoader loads it.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ItemImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AutoUtils.autoSize(helper.itemView);

        ImageView iv_comment_img = helper.getView(R.id.iv_comment_img);
        // trim() drops surrounding whitespace, so " a.jpg " is loaded as "a.jpg".
        GlideImgLoader.showShort(mContext, iv_comment_img, item.trim());
    }
}
