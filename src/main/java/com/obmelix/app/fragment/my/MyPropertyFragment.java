/*
 * Shows a pull-to-refresh, paged list of property detail records and broadcasts the user's money
 * totals from the same response. The base class calls initView to configure the widgets and read
 * the arguments, then initData to create the list and adapter and request page 1. Each request
 * goes through HttpHelper.api_property_detail with this fragment as both callback arguments, so
 * results return through success, fail or netError. The field page is shared by all of these:
 * refresh resets it to 1, load-more raises it before requesting, and both failure paths lower it
 * again. In success, page 1 replaces the list and later pages append to it.
 */
package com.obmelix.app.fragment.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyPropertyAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.MyProperty;
import com.obmelix.app.bean.event.MyPropertyEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPropertyFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_property)
    SmartRefreshLayout refresh_my_property;
    @Bind(R.id.rec_my_property)
    RecyclerView rec_my_property;
    private String title;
    /**
     * page is the 1-based number of the page last requested; type is sent unchanged with every
     * request and stays 0 if no arguments were set.
     */
    private int page = 1, type = 0;
    private MyPropertyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever cleared and refilled in
     * place, never reassigned after initData.
     */
    private List<MyProperty.DetailBean> detailBeans;

    /**
     * The keys "str" and "type" must match the ones initView reads back.
     */
    public static MyPropertyFragment newInstance(String title, int type) {
        MyPropertyFragment myFragment = new MyPropertyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("str", title);
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_my_property;
    }

    @Override
    protected void initView() {
        // Load-more runs only on an explicit pull, and not while the list is shorter than the
        // screen.
        refresh_my_property.setEnableAutoLoadMore(false);
        refresh_my_property.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_property.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_my_property.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refresh_my_property.setOnRefreshListener(this);
        refresh_my_property.setOnLoadMoreListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_my_property.setLayoutManager(linearLayoutManager);

        Bundle bundle = getArguments();
        if(bundle!=null){
            title = bundle.getString("str");
            type = bundle.getInt("type");
        }

        // The empty and error states share one click listener that reloads from page 1, which
        // makes either view a retry button.
        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("请稍后...");
                page = 1;
                HttpHelper.api_property_detail(page,type,MyPropertyFragment.this,MyPropertyFragment.this);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initData() {
        // The list is created before the request so that success, fail and netError can read its
        // size.
        detailBeans = new ArrayList<>();
        showDialog("请稍后...");
        page = 1;
        HttpHelper.api_property_detail(page,type,this, this);
        adapter = new MyPropertyAdapter(R.layout.item_my_property,detailBeans);
        rec_my_property.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type) {
            case "property/detail":
                try {
                    MyProperty myProperty = ParseUtils.parseJsonObject(data.getString("data"), MyProperty.class);
                    // The user totals go out on the EventBus for whatever screen displays them, on
                    // every successful page, not just the first.
                    EventBus.getDefault().post(new MyPropertyEvent(myProperty.getUser().getTake_money(),
                            myProperty.getUser().getGive_money(),myProperty.getUser().getShopping_money()));

                    List<MyProperty.DetailBean> detail = myProperty.getDetail();
                    // An empty later page leaves the existing rows untouched, and only an empty
                    // first page switches to the empty view.
                    if(detail.size()>0){
                        if(page==1){
                            detailBeans.clear();
                        }
                        detailBeans.addAll(detail);
                        adapter.notifyDataSetChanged();
                    }else if(page==1){
                        loadingLayout.showEmpty();
                    }
                    refresh_my_property.finishLoadMore();
                    refresh_my_property.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        refresh_my_property.finishLoadMore();
        refresh_my_property.finishRefresh();
        if (detailBeans.size() == 0) {
            loadingLayout.showEmpty();
        }
        if (page > 1) {
            // The guard keeps page from dropping below 1 when a page-1 request fails.
            page--;
        }
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        if (detailBeans.size() == 0) {
            loadingLayout.showError();
        }
        refresh_my_property.finishLoadMore(false);
        refresh_my_property.finishRefresh(false);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        showDialog("请稍后...");
        page = 1;
        HttpHelper.api_property_detail(page,type,this, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        showDialog("请稍后...");
        // page is raised before the request, and fail or netError undo the raise.
        page++;
        HttpHelper.api_property_detail(page,type,this, this);
    }
}
