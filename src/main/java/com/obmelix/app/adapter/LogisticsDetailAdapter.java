/*
 * Renders a vertical tracking timeline in which each row is a status string with a dot and two
 * connector lines. The row's layout position alone decides which connectors show and how the row
 * is colored. The first row is red and shows its time view, the second keeps a red upper
 * connector, and every later row is gray.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LogisticsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int screen_width = ScreenUtils.getScreenWidth();

    public LogisticsDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AutoUtils.autoSize(helper.itemView);

        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        ImageView imageView = helper.getView(R.id.imageView);
        TextView tv_status = helper.getView(R.id.tv_status);
        tv_status.setText(item);
        TextView tv_time = helper.getView(R.id.tv_time);

        // Position is read at bind time and compared with getItemCount(), which is how the first
        // and last rows are found.
        int pos = helper.getLayoutPosition();

        // view1 is hidden only on the first row and view2 only on the last. With three items, row
        // 0 hides view1, row 2 hides view2 and row 1 shows both; a single item hides both.
        if (pos == 0) {
            view1.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }

        if (pos == getItemCount() - 1) {
            view2.setVisibility(View.GONE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }

        // Holders are recycled here, so every case sets all four properties. Rows at position 5 or
        // later are styled as rows 2 to 4.
        switch (pos) {
            case 0:
                imageView.setImageResource(R.drawable.shape_circle_red);
                view1.setBackgroundColor(mContext.getResources().getColor(R.color.red_FF0054));
                view2.setBackgroundColor(mContext.getResources().getColor(R.color.red_FF0054));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_333333));
                tv_time.setVisibility(View.VISIBLE);
                break;
            // Row 1 keeps a red view1 so it joins the red first row above it, while its own view2
            // and text turn gray.
            case 1:
                imageView.setImageResource(R.drawable.shape_circle_gray);
                view1.setBackgroundColor(mContext.getResources().getColor(R.color.red_FF0054));
                view2.setBackgroundColor(mContext.getResources().getColor(R.color.gray_99));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                tv_time.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
            case 4:
            default:
                imageView.setImageResource(R.drawable.shape_circle_gray);
                view1.setBackgroundColor(mContext.getResources().getColor(R.color.gray_99));
                view2.setBackgroundColor(mContext.getResources().getColor(R.color.gray_99));
                tv_status.setTextColor(mContext.getResources().getColor(R.color.gray_99));
                tv_time.setVisibility(View.GONE);
                break;
        }
    }
}
