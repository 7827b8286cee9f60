/*
 * Binds system message rows: the nested message's title and creation time, plus an unread
 * indicator that is shown or hidden according to the read flag.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.MyMessageBean;

import java.util.List;

public class SystemMessageCenterAdapter extends BaseQuickAdapter<MyMessageBean.ListBean, BaseViewHolder> {
    public SystemMessageCenterAdapter(int layoutResId, @Nullable List<MyMessageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.ListBean item) {

        // Title and date come from the nested message object. A read flag other than 0 or 1 leaves
        // the indicator's visibility unchanged.
        helper.setText(R.id.tv_message_title, item.getMessage().getMessage_title())
                .setText(R.id.tv_message_date, item.getMessage().getCreated_at());

        //0是未读，1是已读
        if (item.getIs_read() == 0)

            helper.setVisible(R.id.iv_is_read, true);

        else if (item.getIs_read() == 1)

            helper.setVisible(R.id.iv_is_read, false);
    }
}
