/*
 * Lists the user's system messages page by page in a vertical, pull-to-refresh list, and opens one
 * in WebActivity when it is tapped. initData registers with EventBus, sends the first page request
 * and sets the adapter over the shared myMessageList. onRefresh and onLoadMore send later
 * requests, and success, fail or netError apply the result and end the indicators. MessageEvent
 * posts mark matching messages as read, and onDestroy unregisters from EventBus.
 */
package com.obmelix.app.fragment.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmelix.app.R;
import com.obmelix.app.activity.WebActivity;
import com.obmelix.app.adapter.SystemMessageCenterAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.MyMessageBean;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.bean.event.MessageEvent;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.refresh_system)
    SmartRefreshLayout refresh_system;
    @Bind(R.id.rec_system)
    RecyclerView rec_system;
    /**
     * The last page requested. Load-more raises it before sending, and fail and netError lower it
     * again when it is above 1.
     */
    private int page = 1;
    SystemMessageCenterAdapter adapter;
    private List<MyMessageBean.ListBean> myMessageList;

    @Override
    protected int getResource() {
        return R.layout.fragment_system;
    }

    @Override
    protected void initView() {
        refresh_system.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_system.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_system.setOnRefreshListener(this);
        refresh_system.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_system.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        showDialog("请稍后...");
        myMessageList = new ArrayList<>();
        page = 1;
        HttpHelper.api_message_getMessage(page, this, this);
        // The adapter wraps myMessageList itself, so success only has to change that list and
        // notify it.
        adapter = new SystemMessageCenterAdapter(R.layout.item_message_center_system, myMessageList);
        rec_system.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is sent as a Serializable extra.
                startActivity(new Intent(getActivity(), WebActivity.class)
                        .putExtra("title", WebTitle.MESSAGE_INFO.getName())
                        .putExtra("obj", myMessageList.get(position)));
            }
        });
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "message/getMessage":
                try {
                    // The data field holds a JSON string, and its list field is the array of rows.
                    JSONObject jsonObject = new JSONObject(data.getString("data"));
                    String rows = jsonObject.getString("list");
                    // read_count must be present, or getInt throws and this page is skipped. Its
                    // value is not kept.
                    jsonObject.getInt("read_count");
                    List<MyMessageBean.ListBean> list = ParseUtils.parseJsonArray(rows, MyMessageBean.ListBean.class);
                    // Page 1 replaces the rows and later pages append. An empty page changes
                    // nothing and, unlike fail, leaves page where load-more put it.
                    if (list.size() > 0) {
                        if (page == 1) {
                            myMessageList.clear();
                        }
                        myMessageList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Both indicators end, because one handler serves both refresh and load-more.
                    refresh_system.finishRefresh();
                    refresh_system.finishLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
        refresh_system.finishRefresh(false);
        refresh_system.finishLoadMore(false);
        // For example, a failed page 3 sets page back to 2, so the next load-more asks for page 3
        // again. page never goes below 1 here.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        refresh_system.finishRefresh(false);
        refresh_system.finishLoadMore(false);
        // This is the same page rollback as in fail.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh asks for page 1 again without the waiting dialog, and success then clears the
        // old rows.
        page = 1;
        HttpHelper.api_message_getMessage(page, this, this);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No dialog is shown here either. A load-more from page 1 asks for page 2.
        page += 1;
        HttpHelper.api_message_getMessage(page, this, this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before the superclass call stops events from reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(MessageEvent messageEvent) {
        LogUtils.e("EventBus = " + messageEvent.toString());
        for (int i = 0; i < myMessageList.size(); i++) {
            if (myMessageList.get(i).getScore_id() == messageEvent.getId()) {
                myMessageList.get(i).setIs_read(1);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
