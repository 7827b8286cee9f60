/*
 * Paged list screen that loads items from the dynamic/listdynamic request into a RecyclerView,
 * with pull to refresh, manual load more, and a loading layout for empty and error states. The
 * page field is the shared cursor: refresh and retry reset it to 1, load more advances it, and
 * fail steps it back. success replaces the list on page 1 and appends on later pages, then ends
 * whichever refresh or load-more animation is running.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.NewsetAdapter;
import com.obmelix.app.base.Base2Activity;
import com.obmelix.app.bean.Newset;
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

public class TestActivity extends Base2Activity implements OnRefreshLoadMoreListener {

  @Bind(R.id.loadingLayout)
  LoadingLayout loadingLayout;
  @Bind(R.id.test_recyclerview)
  RecyclerView test_recyclerview;
  @Bind(R.id.smartrefreshlayout)
  SmartRefreshLayout smartrefreshlayout;

  /**
   * Page number of the latest request; success reads it to choose between clearing and appending,
   * so it must be set before getData is called.
   */
  private int page = 1;
  NewsetAdapter adapter;
  private List<Newset> newsets;
  private View emptyView;
  private View errorView;

  @Override
  protected int getContentViewId() {
    return R.layout.activity_test;
  }

  @Override
  protected void initViews() {
    // Load more happens only on a pull and not while the list is shorter than the screen, so page
    // advances only on an explicit gesture.
    smartrefreshlayout.setEnableAutoLoadMore(false);//关闭自动加载更多
    smartrefreshlayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页时不能加载更多
    smartrefreshlayout.setRefreshHeader(new ClassicsHeader(this));
    smartrefreshlayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    test_recyclerview.setLayoutManager(layoutManager);

    smartrefreshlayout.setOnRefreshLoadMoreListener(this);

    loadingLayout.setEmpty(R.layout.view_collection_empty);
    loadingLayout.setError(R.layout.view_net_error);

    // A tap on the loading layout retries from page 1.
    loadingLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        page = 1;
        getData(page);
      }
    });
  }

  /**
   * 去逛逛点击
   */
  public void goClick(View view){
    ToastUtils.showShort("去逛逛");
  }

  @Override
  protected void initDatas() {
    // The list exists before the first request so success can add to it. The adapter wraps this
    // same list, which is why success only changes it in place and calls notifyDataSetChanged.
    newsets = new ArrayList<>();
    page = 1;
    getData(page);

    adapter = new NewsetAdapter(this,R.layout.item_newset, newsets);
    test_recyclerview.setAdapter(adapter);
  }

  @Override
  protected void success(JSONObject jsonObj, String actionKey, boolean isExistData) {
    dismiss();
    loadingLayout.showContent();
    switch (actionKey){
      case "dynamic/listdynamic"://社区-动态
        try {
          List<Newset> newsetList = ParseUtils.parseJsonArray(jsonObj.getString("data"), Newset.class);
          LogUtils.e("动态 = " + newsetList.toString());
          // An empty reply on page 1 shows the empty view. On a later page it keeps the rows
          // already shown and does not step page back: after page 2, an empty page 3 leaves page
          // at 3, so the next load more asks for 4.
          if (newsetList.size() > 0) {
            if (page == 1) {
              newsets.clear();
            }
            newsets.addAll(newsetList);
            adapter.notifyDataSetChanged();
          } else {
            if (page == 1) {
              loadingLayout.showEmpty();
            }
          }
          // Both finish calls run on every parsed reply, since the same handler serves refresh and
          // load more.
          smartrefreshlayout.finishRefresh();
          smartrefreshlayout.finishLoadMore();
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  protected void fail(String actionKey, String msg, JSONObject response) {
    loadingLayout.showEmpty();
    dismiss();
    ToastUtils.showShort(msg);
    smartrefreshlayout.finishRefresh(false);
    smartrefreshlayout.finishLoadMore(false);
    // Rolls back the load-more step: a failure at page 3 returns to 2, so the next pull asks for 3
    // again; page 1 stays 1.
    if (page > 1) {
      page--;
    }
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // page is incremented before the request, so the response handler sees the new page; a
    // failure rolls it back.
    page ++;
    getData(page);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    getData(page);
  }

  /**
   * 获取动态列表数据
   * @param page
   */
  private void getData(int page){
    // The parameter shadows the field and callers pass the field; the dialog is closed in success
    // or fail.
    showDialog("请稍后...");
    HttpHelper.api_dynamic_listdynamic(page,this, this);
  }
}
