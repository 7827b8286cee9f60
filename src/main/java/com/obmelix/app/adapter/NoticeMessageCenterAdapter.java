package com.obmelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 拍卖公告列表。The rows are placeholders (NoticeFragment loads no notices yet), so each row
 * shows its layout as it is and nothing is bound.
 */
public class NoticeMessageCenterAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public NoticeMessageCenterAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
