/*
 * Binds one user comment on a won order into a list row: avatar, nickname, time and text, then
 * goods name, deal price and saving rate, then a nested three-column grid of the comment's images.
 * Each call to convert builds a new grid layout manager, spacing decoration and ItemImageAdapter
 * for that inner list, so the grid always shows the images of the item just bound. The row also
 * opts out of recycling, and each position gets its own view type.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.MyComment;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.obmelix.app.view.SpacesItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCommentOrderAdapter extends BaseQuickAdapter<MyComment, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it only ever refers to the decoration of the most recently
     * bound row.
     */
    private SpacesItemDecoration spacesItemDecoration;
    /**
     * Also replaced on every bind; it holds the image adapter of the last bound row, not of any
     * particular one.
     */
    private ItemImageAdapter adapter;

    public MyCommentOrderAdapter(int layoutResId, @Nullable List<MyComment> data) {
        super(layoutResId, data);
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView pools holders per
     * position and never hands one row's holder, with its inner grid, to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyComment item) {
        AutoUtils.autoSize(helper.itemView);
        helper.setIsRecyclable(false);

        RoundImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        TextView tv_save = helper.getView(R.id.tv_save);
        TextView tv_content = helper.getView(R.id.tv_content);

        GlideImgLoader.showHead(mContext, iv_avatar, item.getAvatar());
        tv_user_name.setText(item.getNickname());
        tv_time.setText(item.getCreated_at());
        tv_content.setText(item.getContent());

        tv_goods_name.setText(item.getGoods_name());
        tv_order_price.setText("成交价：￥" + item.getCurrent());
        // The saving is shown as a percentage of the raw value, e.g. save 35 gives "节省率：35%".
        tv_save.setText("节省率：" + item.getSave() + "%");

        RecyclerView rec_item_my_comment_order = helper.getView(R.id.rec_item_my_comment_order);
        rec_item_my_comment_order.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Turned off so the inner grid does not scroll by itself inside the outer list.
        rec_item_my_comment_order.setNestedScrollingEnabled(false);

        // The cast assumes the default animator, which is a SimpleItemAnimator; disabling change
        // animations stops the inner cells cross-fading when they are updated.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rec_item_my_comment_order.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // The span count of 3 matches the grid above, and the gap size comes from the px20
        // dimension resource.
        spacesItemDecoration = new SpacesItemDecoration(3, mContext.getResources().getDimensionPixelOffset(R.dimen.px20),true);
        rec_item_my_comment_order.addItemDecoration(spacesItemDecoration);

        adapter = new ItemImageAdapter(R.layout.item_comment_order_image, item.getImage());
        rec_item_my_comment_order.setAdapter(adapter);
    }

}
