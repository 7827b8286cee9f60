/*
 * Shows a paged, vertical list of Newset items loaded from the "dynamic/listdynamic" request, with
 * pull-to-refresh, pull-up load-more and a loading layout that shows empty and error views.
 * initView sets up the refresh layout, the list and the placeholders, and initData attaches the
 * adapter over the shared newsets list. Every fetch goes through getData, and its reply arrives in
 * success, fail or netError, which merge the items or undo the step. The page field is the shared
 * cursor: refresh, showing the fragment again and tapping the placeholder all reset it to 1,
 * load-more raises it, and failures lower it again.
 */
package com.obmelix.app.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.NewsetAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.Newset;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsetFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.rec_newset)
    RecyclerView rec_newset;
    @Bind(R.id.newset_refresh_layout)
    SmartRefreshLayout newset_refresh_layout;

    NewsetAdapter adapter;
    /**
     * The same list object is given to the adapter in initData. It is only cleared or added to and
     * is never reassigned.
     */
    private List<Newset> newsets = new ArrayList<>();
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    @Override
    protected int getResource() {
        return R.layout.fragment_newset;
    }

    @Override
    protected void initView() {

        newset_refresh_layout.setEnableAutoLoadMore(false);
        newset_refresh_layout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不能加载更多
        newset_refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        newset_refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_newset.setLayoutManager(layoutManager);

        newset_refresh_layout.setOnRefreshListener(this);
        newset_refresh_layout.setOnLoadMoreListener(this);


        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        // Tapping the loading layout fetches page 1 again, which is the retry action for the empty
        // and error views.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                getData(page);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment is shown again it reloads page 1. The old items stay on screen
        // until a non-empty reply replaces them.
        if (!hidden) {
            page = 1;
            getData(page);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
        adapter = new NewsetAdapter(getActivity(), R.layout.item_newset, newsets);
        rec_newset.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // Content is shown first and is switched back to the empty view below if no items are
        // left.
        loadingLayout.showContent();
        switch (type) {

            case "dynamic/listdynamic": {
                try {
                    List<Newset> list = ParseUtils.parseJsonArray(data.getString("data"), Newset.class);
                    LogUtils.e("动态 = " + list.toString());
                    // An empty page adds nothing and keeps the old items, even on page 1. For
                    // example, if page 3 returns [] the list keeps pages 1 and 2 and page stays at
                    // 3.
                    if (list.size() > 0) {
                        if (page == 1) {
                            newsets.clear();
                        }

                        newsets.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    if (newsets.size() == 0) {
                        loadingLayout.showEmpty();
                    }

                    // Both the header and the footer are finished, because either gesture could
                    // have started the request.
                    newset_refresh_layout.finishLoadMore();
                    newset_refresh_layout.finishRefresh();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is sent through fail, so it rolls back the page and shows a
                    // toast like any other failure.
                    fail(type, "数据异常", null);
                }
            }
            break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {

        // Undoes the increment from onLoadMore. If page 3 fails, page goes back to 2 and the next
        // pull-up asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        newset_refresh_layout.finishLoadMore();
        newset_refresh_layout.finishRefresh();
        if (newsets.size() == 0) {
            loadingLayout.showEmpty();
        }
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        if (page > 1) {
            page--;
        }
        // Passing false marks the refresh or load as failed. The error view replaces the list only
        // when no items are held; otherwise the old list stays.
        newset_refresh_layout.finishLoadMore(false);
        newset_refresh_layout.finishRefresh(false);
        dismiss();
        if (newsets.size() == 0) {
            loadingLayout.showError();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request is sent, and fail or netError lower it again if
        // the request fails.
        page++;
        getData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Unlike onHiddenChanged, a pull-to-refresh empties the list at once, before the reply
        // arrives.
        newsets.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        getData(page);
    }

    /**
     * The parameter hides the field. The progress dialog opened here is closed by dismiss in each
     * result callback.
     */
    private void getData(int page) {
        showDialog("请稍后...");
        HttpHelper.api_dynamic_listdynamic(page, this, this);
    }

}
