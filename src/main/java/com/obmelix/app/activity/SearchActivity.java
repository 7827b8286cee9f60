/*
 * Runs a search screen that switches between a panel of hot and history tags and a paged,
 * pull-to-refresh result list. initDatas requests hot tags and loads saved history rows. A
 * keyboard search or a tag tap goes through getData, which shows the result panel, resets page to
 * 1, sends the query and installs a result adapter over the shared searches list. success fills or
 * extends searches depending on page. onRefresh and onLoadMore request page 1 or the next page,
 * and fail and netError undo a failed page step so the next pull retries it.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.SearchResultAdapter;
import com.obmelix.app.adapter.SearchTagAdapter;
import com.obmelix.app.adapter.SearchTagHistoryAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Search;
import com.obmelix.app.db.HistorySearch;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.fl_search_close)
    FrameLayout fl_search_close;
    @Bind(R.id.ll_search)
    LinearLayout ll_search;
    @Bind(R.id.ll_search_list)
    LinearLayout ll_search_list;

    @Bind(R.id.tag_hot)
    TagFlowLayout tag_hot;//热门搜索
    @Bind(R.id.tag_history)
    TagFlowLayout tag_history;//历史搜索

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;//状态view
    @Bind(R.id.refresh_search)
    SmartRefreshLayout refresh_search;
    @Bind(R.id.tv_count)
    TextView tv_count;//搜索结果数量
    @Bind(R.id.rec_search)
    RecyclerView rec_search;// 搜索结果列表

    private SearchTagHistoryAdapter historyAdapter;//历史搜索 适配器
    /**
     * Assigned only in getData; onRefresh and the search branch of success notify it, so they rely
     * on a search having gone through getData first.
     */
    private SearchResultAdapter resultAdapter;//搜索结果列表 适配器
    /**
     * This is the same list instance handed to historyAdapter. Clearing it in place and then notifying
     * is what empties tag_history.
     */
    List<HistorySearch> historySearches;
    /**
     * page is the last page requested: getData and onRefresh set it to 1, onLoadMore raises it
     * before requesting, and fail or netError lower it again when above 1.
     */
    private int page = 1;
    /**
     * searches backs every result adapter and keeps all loaded pages in order; page 1 replaces its
     * contents, later pages append.
     */
    private List<Search> searches = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.toolbar_search).init();
    }

    @Override
    protected void initViews() {
        fl_search_close.setVisibility(View.GONE);
        // Load more is triggered by an explicit pull-up and not when the list is shorter than the
        // view.
        refresh_search.setEnableAutoLoadMore(false);
        refresh_search.setEnableLoadMoreWhenContentNotFull(false);
        refresh_search.setRefreshHeader(new ClassicsHeader(this));
        refresh_search.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_search.setLayoutManager(layoutManager);
        refresh_search.setOnRefreshListener(this);
        refresh_search.setOnLoadMoreListener(this);
        loadingLayout.setEmpty(R.layout.view_search_empty);
        loadingLayout.setError(R.layout.view_net_error);
        //搜索回车监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                    // The trimmed text decides: anything non-blank is saved and searched, while
                    // blank text restores the tag panel and hides the result panel.
                    if (et_search.getText().toString().trim().length() > 0) {
                        //保存一条新纪录
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setContent(et_search.getText().toString().trim());
                        historySearch.save();
                        //跳搜索结果界面
                        getData(et_search.getText().toString().trim());
                    } else {
                        fl_search_close.setVisibility(View.GONE);
                        ll_search.setVisibility(View.VISIBLE);
                        ll_search_list.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        //热门搜索
        showDialog("请稍后...");
        HttpHelper.api_search_hot(this, this);
        //历史搜索
        historySearches=DataSupport.findAll(HistorySearch.class);
        historyAdapter = new SearchTagHistoryAdapter(historySearches, SearchActivity.this);
        tag_history.setAdapter(historyAdapter);
        // Tapping a history tag searches its text without saving another row, unlike hot tags and
        // keyboard searches.
        tag_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes historySearches, the list given to historyAdapter.
                getData(historySearches.get(position).getContent());
                return false;
            }
        });
    }

    @OnClick({R.id.fl_cancel, R.id.fl_search_close, R.id.fl_delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_search_close://清除搜索关键词
                // Clearing the text returns to the tag panel but leaves searches and page
                // untouched until the next search.
                et_search.setText(null);
                fl_search_close.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                ll_search_list.setVisibility(View.GONE);
                break;
            case R.id.fl_cancel://取消
                finish();
                break;
            case R.id.fl_delete_history://删除所有历史搜索数据
                // Both the visible tags and all stored HistorySearch rows are removed, not only
                // the rows loaded here.
                historySearches.clear();
                historyAdapter.notifyDataChanged();
                DataSupport.deleteAll(HistorySearch.class);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String api_name, boolean status) {
        dismiss();
        switch (api_name) {
            case "search/hot"://热门搜索
                try {
                    // The data field is a JSON string holding an array of tag texts; hotList is
                    // final so the tap listener can index it by position.
                    final List<String> hotList = ParseUtils.parseJsonArray(data.getString("data"), String.class);
                    SearchTagAdapter hotAdapter = new SearchTagAdapter(hotList, SearchActivity.this);
                    tag_hot.setAdapter(hotAdapter);
                    tag_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            HistorySearch historySearch = new HistorySearch();
                            historySearch.setContent(hotList.get(position));
                            historySearch.save();
                            getData(hotList.get(position));
                            return false;
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "search/search"://搜索
                try {
                    JSONObject shopJson = new JSONObject(data.getString("data"));
                    // count from the reply is written to tv_count on every page, independent of
                    // how many items list holds.
                    int count = shopJson.getInt("count");
                    tv_count.setText("共搜到" + count + "个相关商品");
                    String list = shopJson.getString("list");
                    LogUtils.e("搜索 = " + count + "，list = " + list);
                    List<Search> results = ParseUtils.parseJsonArray(list, Search.class);
                    loadingLayout.showContent();
                    // Trace: page 1 with 10 results clears and fills searches to 10; page 2 with
                    // 10 appends to 20; page 3 with none keeps 20 and shows no empty view because
                    // page is not 1.
                    if(results.size()>0){
                        if (page == 1) {
                            searches.clear();
                        }
                        searches.addAll(results);
                        resultAdapter.notifyDataSetChanged();
                    }else{
                        if(page==1){
                            loadingLayout.showEmpty();
                        }
                    }
                    refresh_search.finishLoadMore();
                    refresh_search.finishRefresh();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String api_name, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
        // Only the search request changes list state on failure; a failed hot-tag request just
        // shows its message.
        switch (api_name) {
            case "search/search"://搜索
                // The empty view is shown only when no earlier pages are loaded.
                if (searches.size() == 0) {
                    loadingLayout.showEmpty();
                }
                refresh_search.finishLoadMore(false);
                refresh_search.finishRefresh(false);
                // onLoadMore already raised page, so lowering it here makes the next pull request
                // the same page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    @Override
    public void netError() {
        // Unlike fail, it has no request type to branch on, so the search rollback below runs
        // every time it is called, showing the error layout instead of the empty one.
        super.netError();
        dismiss();
        if (searches.size() == 0) {
            loadingLayout.showError();
        }
        refresh_search.finishRefresh(false);
        refresh_search.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // searches is cleared before the request, and the adapter is told at once.
        searches.clear();
        resultAdapter.notifyDataSetChanged();
        page = 1;
        HttpHelper.api_search(et_search.getText().toString().trim(), page, this, this);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Example: after pages 1 and 2 loaded, page becomes 3 and page 3 is requested for the
        // current text.
        page++;
        HttpHelper.api_search(et_search.getText().toString().trim(), page, this, this);
    }

    private void getData(String key) {
        // Putting key into the field lets later refresh and load-more calls, which read et_search,
        // repeat the same query; the cursor goes to its end.
        et_search.setText(key);
        et_search.setSelection(key.length());

        fl_search_close.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        ll_search_list.setVisibility(View.VISIBLE);
        //获取搜索结果列表
        showDialog("请稍后...");
        // page is reset before the request so the reply's page-1 branch in success replaces any
        // earlier results.
        page = 1;
        HttpHelper.api_search(key, page, this, this);
        // A new adapter is created on the shared searches list for every search, and success
        // notifies it through resultAdapter.
        resultAdapter = new SearchResultAdapter(R.layout.item_search_result, searches);
        rec_search.setAdapter(resultAdapter);
    }
}
