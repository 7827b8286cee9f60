/*
 * Turns each string in a list into a tag view for a FlowLayout by inflating the hot-tag item
 * layout and setting the string as its text.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obmelix.app.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 阶梯流动热门标签
 */

public class SearchTagAdapter extends TagAdapter<String> {
    private LayoutInflater mInflater;
    private Context context;
    private List<String> list;
    public SearchTagAdapter(List<String> datas, Context context) {
        super(datas);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        list = datas;
    }

    @Override
    public View getView(FlowLayout parent, final int position, String tag) {
        View view = mInflater.inflate(R.layout.item_search_tag_hot, parent, false);
        TextView tv_hot_tag = view.findViewById(R.id.tv_hot_tag);
        tv_hot_tag.setText(tag);

        return view;
    }
}
