/*
 * Binds category sections, each with an image, a name, a "more" button and a nested three-column
 * grid. Taps on "more" go to an OnClickMore listener set through setOnClickMore. The image loads
 * with the context given to the constructor.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelix.app.R;
import com.obmelix.app.bean.Home;
import com.obmelix.app.fragment.OnClickMore;
import com.obmelix.app.util.common.GlideImgLoader;

import java.util.List;

public class HomeTypeAdapter extends BaseQuickAdapter<Home.AdvertisementBean, BaseViewHolder> {

    private Context context;
    public HomeTypeAdapter(Context context, int layoutResId, @Nullable List<Home.AdvertisementBean> data) {
        super(layoutResId, data);
        this.context = context;
    }



    @Override
    protected void convert(BaseViewHolder helper, Home.AdvertisementBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        GlideImgLoader.showShort(context, iv_image, item.getClass_img());

        // The section name comes straight from the bean.
        helper.setText(R.id.tv_text, item.getClass_name());

        helper.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickMore != null) {
                    // Passes 0 for every section, whichever button was tapped.
                    onClickMore.clickMore(0);
                }
            }
        });
        RecyclerView rec_class = helper.getView(R.id.rec_class);
        // A new three-column layout manager on each bind. Nested scrolling is turned off so the
        // outer list handles scrolling.
        rec_class.setLayoutManager(new GridLayoutManager(context,3));
        rec_class.setNestedScrollingEnabled(false);


    }

    /**
     * Null until setOnClickMore is called; taps on "more" are ignored until then.
     */
    private OnClickMore onClickMore;

    public void setOnClickMore(OnClickMore onClickMore) {
        this.onClickMore = onClickMore;
    }
}
