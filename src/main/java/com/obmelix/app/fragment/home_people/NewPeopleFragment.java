/*
 * Shows a vertical list of people entries for one class id, loaded page by page through
 * HttpHelper.api_advertisement_getList with a list type of 0. A refresh gesture, a tap on the
 * loading layout, or the fragment becoming visible requests page 1, and a pull-up requests the
 * next page. Replies arrive in success, fail or netError, which share the page counter and
 * homePeopleBeans: page 1 replaces the list, later pages append, and failures roll the counter
 * back. initData must run before any reply arrives, because it creates the list that every handler
 * reads.
 */
package com.obmelix.app.fragment.home_people;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.NewPeopleAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomePeopleBean;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPeopleFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_new_people)
    SmartRefreshLayout refresh_new_people;
    @Bind(R.id.rec_new_people)
    RecyclerView rec_new_people;
    /**
     * Rebuilt on each reload around the same homePeopleBeans list, so success only changes the
     * list and notifies the adapter.
     */
    private NewPeopleAdapter adapter;
    /**
     * 1-based page last requested; onLoadMore raises it before the request, and empty or failed
     * later pages lower it again.
     */
    private int page = 1;
    private int class_id;
    private List<HomePeopleBean> homePeopleBeans;

    public static NewPeopleFragment newInstance(int class_id) {
        NewPeopleFragment newPeopleFragment = new NewPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", class_id);
        newPeopleFragment.setArguments(bundle);
        return newPeopleFragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_new_people;
    }

    @Override
    protected void initView() {
        // Load-more is triggered only by an explicit pull-up, and never when the list does not
        // fill the screen.
        refresh_new_people.setEnableAutoLoadMore(false);
        refresh_new_people.setEnableLoadMoreWhenContentNotFull(false);
        refresh_new_people.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_new_people.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_new_people.setLayoutManager(layoutManager);
        refresh_new_people.setOnRefreshLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        // A tap on the empty or error view restarts at page 1 and attaches a fresh adapter over
        // the same list.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_advertisement_getList(class_id, 0, page, NewPeopleFragment.this, NewPeopleFragment.this);
                adapter = new NewPeopleAdapter(R.layout.item_new_people, homePeopleBeans);
                rec_new_people.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.e("onHiddenChanged");
        // Becoming visible again always reloads page 1. The current items stay until the reply
        // replaces them.
        if (!hidden) {
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_advertisement_getList(class_id, 0, page, NewPeopleFragment.this, NewPeopleFragment.this);
            adapter = new NewPeopleAdapter(R.layout.item_new_people, homePeopleBeans);
            rec_new_people.setAdapter(adapter);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        LogUtils.e("initData");
        Bundle bundle = getArguments();
        if (bundle != null) {
            class_id = bundle.getInt("class_id");
            LogUtils.e("class_id = " + class_id);
            // The list is created only when arguments exist, which newInstance guarantees.
            homePeopleBeans = new ArrayList<>();
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // The dialog is hidden and the content shown for any successful reply, before its type is
        // checked.
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "Advertisement/getList":
                try {
                    List<HomePeopleBean> list = ParseUtils.parseJsonArray(data.getString("data"), HomePeopleBean.class);
                    // Page 1 replaces the list and later pages append. An empty page 1 shows the
                    // empty view, and an empty later page leaves the list unchanged and is given
                    // back to be asked for again.
                    if (list.size() > 0) {
                        if (page == 1) {
                            homePeopleBeans.clear();
                        }
                        homePeopleBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        } else {
                            page--;
                        }
                    }
                    // Both finish calls run because either a refresh or a load-more may have sent
                    // the request.
                    refresh_new_people.finishLoadMore();
                    refresh_new_people.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // This takes back the increment from onLoadMore so the same page is asked for next time.
        // For example, after a failed request for page 2, page is 1 again, and page 1 itself is
        // never lowered.
        if (page > 1) {
            page--;
        }
        // The empty view is shown only when no items have loaded, so earlier pages stay visible
        // after a later page fails.
        if (homePeopleBeans.size() == 0) {
            loadingLayout.showEmpty();
        }
        dismiss();
        ToastUtils.showShort(msg);
        refresh_new_people.finishRefresh(false);
        refresh_new_people.finishLoadMore(false);
    }

    @Override
    public void netError() {
        super.netError();
        // Same rollback as in fail, but an empty list shows the network-error view.
        if (page > 1) {
            page--;
        }
        dismiss();
        if (homePeopleBeans.size() == 0) {
            loadingLayout.showError();
        }
        refresh_new_people.finishRefresh(false);
        refresh_new_people.finishLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The incremented page is what success and the failure paths later compare against 1.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 0, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting to 1 makes the reply replace the whole list instead of appending to it.
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 0, page, this, this);
    }
}
