/*
 * Shows saved search-history entries as tags in a FlowLayout. Each tag has a delete button that
 * removes the entry from the LitePal store and from the list, then refreshes the tags.
 */
package com.obmelix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelix.app.R;
import com.obmelix.app.db.HistorySearch;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * desc:搜索历史记录使用
 */

public class SearchTagHistoryAdapter extends TagAdapter<HistorySearch> {
    private LayoutInflater mInflater;
    private Context context;
    private List<HistorySearch> list;

    public SearchTagHistoryAdapter(List<HistorySearch> datas, Context context) {
        super(datas);
        mInflater = LayoutInflater.from(context);
        this.context = context;
        list = datas;
    }

    @Override
    public View getView(FlowLayout parent, final int position, HistorySearch historySearch) {
        View view = mInflater.inflate(R.layout.item_search_tag_history, parent, false);
        TextView tv_history = view.findViewById(R.id.tv_history);
        tv_history.setText(historySearch.getContent());

        FrameLayout fl_delete_history_tag = view.findViewById(R.id.fl_delete_history_tag);
        // Deletes by content, so every stored row with the same text is removed at once. The list
        // entry at the captured position is then removed, and notifyDataChanged rebuilds the tags
        // so positions match the shorter list.
        fl_delete_history_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSupport.deleteAll(HistorySearch.class, "content = ?", list.get(position).getContent());
                list.remove(position);
                notifyDataChanged();
            }
        });

        final LinearLayout layout = view.findViewById(R.id.tv_history_tag);

        return view;
    }
}
