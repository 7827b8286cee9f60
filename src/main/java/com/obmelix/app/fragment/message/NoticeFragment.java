/*
 * Shows a vertical notice list inside a refresh layout. initView sets up the header, the footer
 * and the layout manager, and initData fills the adapter with fifteen empty-string rows. No
 * refresh or load-more listener is set here, and the success and fail callbacks do nothing, so the
 * list stays as initData built it.
 */
package com.obmelix.app.fragment.message;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.obmelix.app.R;
import com.obmelix.app.adapter.NoticeMessageCenterAdapter;
import com.obmelix.app.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NoticeFragment extends BaseFragment {
    @Bind(R.id.refresh_notice)
    SmartRefreshLayout refresh_notice;
    @Bind(R.id.rec_notice)
    RecyclerView rec_notice;
    NoticeMessageCenterAdapter adapter;

    @Override
    protected int getResource() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView() {
        refresh_notice.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_notice.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Vertical is also the default for LinearLayoutManager; this call only makes it explicit.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_notice.setLayoutManager(manager);

    }

    @Override
    protected void initData() {
        // placeholder rows until notices are loaded from the server
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            list.add("");
        }
        // The adapter takes a List<Object>, so these rows are plain strings rather than beans.
        adapter = new NoticeMessageCenterAdapter(R.layout.item_message_center_notice, list);
        rec_notice.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
    }

}
