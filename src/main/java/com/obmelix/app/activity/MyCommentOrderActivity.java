/*
 * Shows the user's posted comments as a vertical list loaded page by page from the
 * personal/comment request. initDatas creates the list and adapter and requests page 1.
 * Pull-to-refresh resets the page to 1, load-more increments it, and a click on the loading layout
 * retries from page 1. Replies come back through success, fail and netError, which fill
 * myComments, switch the loading layout between content, empty and error, and finish the refresh
 * indicators.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyCommentOrderAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.MyComment;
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

/**
 * 我的晒单
 */
public class MyCommentOrderActivity extends BaseActivity implements OnRefreshLoadMoreListener{
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.refresh_my_comment_order)
    SmartRefreshLayout refresh_my_comment_order;
    @Bind(R.id.rec_my_comment_order)
    RecyclerView rec_my_comment_order;

    private MyCommentOrderAdapter adapter;
    /**
     * Rows shown by the adapter. It is created in initDatas, and success adds to it in place so
     * the adapter keeps seeing the same list.
     */
    private List<MyComment> myComments;
    /**
     * 1-based page index. It is set to 1 by initDatas, refresh and retry, and incremented by
     * onLoadMore.
     */
    private int page=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment_order;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("我的晒单");
        // Load-more needs a pull-up gesture, and is off while the list does not fill the screen.
        refresh_my_comment_order.setEnableAutoLoadMore(false);
        refresh_my_comment_order.setEnableLoadMoreWhenContentNotFull(false);
        refresh_my_comment_order.setRefreshHeader(new ClassicsHeader(this));
        refresh_my_comment_order.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));

        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_my_comment_order.setLayoutManager(layoutManager);

        refresh_my_comment_order.setOnRefreshLoadMoreListener(this);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);

        //点击后从第一页重新加载
        loadingLayout.setOnClickListener(v -> {
                page=1;
                showDialog("请稍后...");
                HttpHelper.api_personal_comment(page,MyCommentOrderActivity.this,MyCommentOrderActivity.this);
                adapter=new MyCommentOrderAdapter(R.layout.item_my_comment_order,myComments);
                rec_my_comment_order.setAdapter(adapter);
        });
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        myComments=new ArrayList<>();
        page=1;
        showDialog("请稍后...");
        HttpHelper.api_personal_comment(page,this,this);
        adapter=new MyCommentOrderAdapter(R.layout.item_my_comment_order,myComments);
        rec_my_comment_order.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Every reply first closes the dialog and shows the content, before the branch below decides
     * what to show.
     */
    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type){
            case "personal/comment":
                try {
                    List<MyComment> list= ParseUtils.parseJsonArray(data.getString("data") , MyComment.class);
                    // A non-empty page 1 replaces the list, and later pages are appended. An empty
                    // page 1 shows the empty view, while an empty later page leaves the rows as
                    // they are.
                    if (list.size()>0){
                        if (page==1){
                            myComments.clear();
                        }
                        myComments.addAll(list);
                        adapter.notifyDataSetChanged();
                    }else {
                        if (page==1) {
                            loadingLayout.showEmpty();
                        }
                    }

                    // This one branch answers both refresh and load-more, so both indicators are
                    // finished.
                    refresh_my_comment_order.finishLoadMore();
                    refresh_my_comment_order.finishRefresh();

                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg,JSONObject obj) {
        // Any failed request shows the empty view, and the false arguments below mark the refresh
        // and load-more as failed.
        loadingLayout.showEmpty();
        dismiss();
        ToastUtils.showShort(msg);
        refresh_my_comment_order.finishRefresh(false);
        refresh_my_comment_order.finishLoadMore(false);
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        loadingLayout.showError();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        showDialog("请稍后...");
        HttpHelper.api_personal_comment(page,this,this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        showDialog("请稍后...");
        HttpHelper.api_personal_comment(page,this,this);
    }
}
