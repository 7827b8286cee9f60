/*
 * Shows a two-column, pull-to-refresh grid of HomePeopleBean items for one class_id, loaded a page
 * at a time. newInstance puts class_id in the arguments, initData reads it back and creates the
 * shared list, and initView sets up the refresh layout, the grid and the empty and error views.
 * Each load goes through HttpHelper with this fragment as callback, so success, fail or netError
 * then update the list, the page counter and the loading state. Loading starts when the fragment
 * is shown through onHiddenChanged, or when the loading layout is tapped.
 */
package com.obmelix.app.fragment.home_people;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.WeekAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.HomePeopleBean;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.SpacesItemDecoration;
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

public class WeekFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @Bind(R.id.rec_new_people)
    RecyclerView rec_new_people;
    @Bind(R.id.refresh_new_people)
    SmartRefreshLayout refresh_new_people;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private int class_id;
    /**
     * page is the last page asked for. It moves before the request is sent, and it is moved back
     * when a later page fails or comes back empty.
     */
    private int page = 1;
    private List<HomePeopleBean> homePeopleBeans;
    private WeekAdapter adapter;

    /**
     * The id travels in the arguments Bundle so that initData can read it back after the fragment
     * is created.
     */
    public static WeekFragment newInstance(int class_id) {
        WeekFragment weekFragment = new WeekFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", class_id);
        weekFragment.setArguments(bundle);
        return weekFragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_new_people;
    }

    @Override
    protected void initView() {
        // Load-more runs only on an explicit pull up, and not when the rows don't fill the screen.
        refresh_new_people.setEnableAutoLoadMore(false);
        refresh_new_people.setEnableLoadMoreWhenContentNotFull(false);
        refresh_new_people.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_new_people.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        //防止图片闪动
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rec_new_people.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) rec_new_people.getItemAnimator()).setSupportsChangeAnimations(false);
        // 设置分隔线
        SpacesItemDecoration divider = new SpacesItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.px10), false);
        // The spacing decoration uses the same column count, 2, as the grid manager above.
        rec_new_people.addItemDecoration(divider);
        refresh_new_people.setOnRefreshLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        // A tap on the empty or error view retries from page 1. The adapter is rebuilt over the
        // same list before the response arrives, because success notifies it.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                showDialog("请稍后...");
                HttpHelper.api_advertisement_getList(class_id, 0, page, WeekFragment.this, WeekFragment.this);
                adapter = new WeekAdapter(R.layout.item_week_hot, homePeopleBeans);
                rec_new_people.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again it reloads from page 1, using the same steps as
        // the retry tap.
        if (!hidden) {
            page = 1;
            showDialog("请稍后...");
            HttpHelper.api_advertisement_getList(class_id, 0, page, this, this);
            adapter = new WeekAdapter(R.layout.item_week_hot, homePeopleBeans);
            rec_new_people.setAdapter(adapter);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            class_id = arguments.getInt("class_id");
            // The list is created only here, and both adapter constructions and the response
            // handlers share it.
            homePeopleBeans = new ArrayList<>();
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // The content view is shown first. An empty first page switches it to the empty view
        // below.
        loadingLayout.showContent();
        switch (type) {
            case "Advertisement/getList":
                try {
                    List<HomePeopleBean> homePeopleBeanList = ParseUtils.parseJsonArray(data.getString("data"), HomePeopleBean.class);
                    // An empty later page leaves the list unchanged and is given back to be asked
                    // for again.
                    if (homePeopleBeanList.size() > 0) {
                        // Page 1 replaces the rows and later pages append; for example, after a
                        // refresh the 10 old rows are cleared before the new ones are added.
                        if (page == 1) {
                            homePeopleBeans.clear();
                        }
                        homePeopleBeans.addAll(homePeopleBeanList);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            loadingLayout.showEmpty();
                        } else {
                            page--;
                        }
                    }
                    // Both indicators are ended, since the same handler serves a refresh and a
                    // load-more.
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
        // A failed load-more takes its page back and keeps the rows shown; with no rows the empty
        // view shows. The false arguments end the header and footer as failed.
        if (page > 1) {
            page--;
        }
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
        // Unlike fail, a network error with no rows shows the error view, and a tap on it retries.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page goes up before the request, for example from 2 to 3, and back to 2 if page 3 fails
        // or comes back empty.
        page += 1;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 0, page, this, this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1, so success clears the old rows.
        page = 1;
        showDialog("请稍后...");
        HttpHelper.api_advertisement_getList(class_id, 0, page, this, this);
    }
}
