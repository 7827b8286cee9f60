/*
 * Binds home-screen category cards. Each row shows the item's class name and an image loaded
 * through GlideImgLoader. The row's layout position picks its name color and tip label from two
 * fixed three-entry arrays, so the list is expected to hold at most three items.
 */
package com.obmelix.app.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.Home;
import com.obmelix.app.util.common.GlideImgLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ItemHomeNewPeople2Adapter extends BaseQuickAdapter<Home.AdvertisementBean.TypeBean, BaseViewHolder> {

    /**
     * Name-text colors for row positions 0 to 2. They are resolved through getResources().getColor
     * each time a row binds.
     */
    private int[] colors = {R.color.orange_ffcd1e, R.color.red_FF0054, R.color.blue_00b4ff};
    private String[] tips = {"大家都在抢>>", "御 MAVIC PRO >>", "本期大神：id... >>"};

    private int screen_width = ScreenUtils.getScreenWidth();

    public ItemHomeNewPeople2Adapter(int layoutResId, @Nullable List<Home.AdvertisementBean.TypeBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Home.AdvertisementBean.TypeBean item) {
        AutoUtils.autoSize(helper.itemView);

        LinearLayout ll_new_people = helper.getView(R.id.ll_new_people);
        // The new params copy the current ones first, so width and height are kept when margins
        // change.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ll_new_people.getLayoutParams());
        // Only the third row (position 2) has its margins zeroed; rows 0 and 1 keep the layout's
        // margins.
        if (helper.getLayoutPosition() == 2) {
            lp1.setMargins(0, 0, 0, 0);
            ll_new_people.setLayoutParams(lp1);
        }

        TextView tv_txt = helper.getView(R.id.tv_txt);
        TextView tv_tips = helper.getView(R.id.tv_tips);
        tv_txt.setText(item.getClass_name());

        tv_txt.setTextColor(mContext.getResources().getColor(colors[helper.getLayoutPosition()]));
        tv_tips.setText(tips[helper.getLayoutPosition()]);

        ImageView iv_image = helper.getView(R.id.iv_image);
        GlideImgLoader.showShort(mContext, iv_image, item.getClass_img());
    }
}
