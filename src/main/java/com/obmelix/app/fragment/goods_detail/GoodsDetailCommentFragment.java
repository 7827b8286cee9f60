/*
 * Shows a product's comments as a vertical list that grows page by page. initView reads goods_id
 * from the arguments, and initData then requests page 1 with that id behind a progress dialog.
 * success parses "comment/getList" replies into myComments, the list the adapter wraps, and
 * onLoadMore raises the page and requests again. fail and netError close the dialog and switch the
 * loading layout to the empty or error page.
 */
package com.obmelix.app.fragment.goods_detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.MyCommentOrderAdapter;
import com.obmelix.app.base.Base2Fragment;
import com.obmelix.app.bean.MyComment;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品详情评论fragment
 */

public class GoodsDetailCommentFragment extends Base2Fragment implements OnLoadMoreListener{

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rec_comment)
    RecyclerView rec_comment;
    private int page = 1;
    private int goods_id;
    private MyCommentOrderAdapter adapter;
    /**
     * Created in initData and shared with the adapter, so it is filled in place and never
     * replaced.
     */
    private List<MyComment> myComments;

    /**
     * The id is stored under "goods_id", the key initView reads.
     */
    public static GoodsDetailCommentFragment newInstance(int goods_id){
        GoodsDetailCommentFragment fragment = new GoodsDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id",goods_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getResource() {
        return R.layout.fragment_goods_detail_comment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null){
            goods_id = bundle.getInt("goods_id");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rec_comment.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the list does not take part in nested scrolling with a
        // scrolling parent.
        rec_comment.setNestedScrollingEnabled(false);

        loadingLayout.setEmpty(R.layout.view_nodata);
        loadingLayout.setError(R.layout.view_net_error);
    }

    @Override
    protected void initData() {
        myComments = new ArrayList<>();
        page = 1;
        showDialog("请稍后...");
        // The request goes out before the adapter is attached; the reply is handled later in
        // success.
        HttpHelper.api_comment_getList(page,goods_id,this,this);
        adapter = new MyCommentOrderAdapter(R.layout.item_my_comment_order,myComments);
        rec_comment.setAdapter(adapter);
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        loadingLayout.showContent();
        switch (type){
            case "comment/getList" :
                try {
                    List<MyComment> myComments = ParseUtils.parseJsonArray(data.getString("data"),MyComment.class);
                    // A non-empty page 1 replaces the list and later pages append; an empty page
                    // changes nothing, and the empty view appears only when no comments are held.
                    if(myComments.size() > 0){
                        if(page == 1){
                            this.myComments.clear();
                        }
                        this.myComments.addAll(myComments);
                        adapter.notifyDataSetChanged();
                    }
                    if(this.myComments.size() == 0){
                        loadingLayout.showEmpty();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        // The empty page is shown even when comments are already listed, and page is not lowered,
        // so the next load-more asks for the page after the failed one.
        loadingLayout.showEmpty();
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        dismiss();
        loadingLayout.showError();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page stays raised whatever the reply, and each call opens a progress dialog that the
        // reply handlers close.
        page++;
        showDialog("请稍后...");
        HttpHelper.api_comment_getList(page,goods_id,this,this);
    }
}
