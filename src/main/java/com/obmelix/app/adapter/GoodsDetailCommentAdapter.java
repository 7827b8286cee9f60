/*
 * Binds comment rows, each holding a nested three-column image grid whose layout manager and
 * adapter are created anew on every bind.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailCommentAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Context context;
    public GoodsDetailCommentAdapter(Context context,int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView rec_comment_pic = helper.getView(R.id.rec_comment_pic);
        // A new layout manager on each bind replaces whatever the recycled view held before.
        rec_comment_pic.setLayoutManager(new GridLayoutManager(context, 3));
        // With nested scrolling off, the outer list takes the scroll gestures.
        rec_comment_pic.setNestedScrollingEnabled(false);

        List<Object> objects = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            objects.add("");
        }
        rec_comment_pic.setAdapter(new ItemImageAdapter(R.layout.item_comment_order_image, new ArrayList<>()));
    }
}
