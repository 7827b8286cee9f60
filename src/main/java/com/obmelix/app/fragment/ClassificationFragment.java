/*
 * A category screen reloads its category list from the server each time the fragment is shown
 * again. On success it puts three fixed entries (ids 1000, 1001, 1002) in front of the server's
 * categories. It then builds one tab title and one ItemClassificationFragment per entry, installs
 * a new pager adapter and links the sliding tab layout to that pager. Failures close the progress
 * dialog and show the message as a toast. An optional ClassificationTab listener receives the tab
 * layout after every rebuild.
 */
package com.obmelix.app.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.activity.SearchActivity;
import com.obmelix.app.adapter.TabLayoutViewPagerAdapter;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.GoodsClassificationTitle;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.fragment.classification.ItemClassificationFragment;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassificationFragment extends BaseFragment {
    @Bind(R.id.tl_7)
    SlidingTabLayout tl_7;
    @Bind(R.id.viewpager_classification)
    ViewPager viewpager_classification;

    /**
     * Both lists are cleared and refilled on each successful load.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TabLayoutViewPagerAdapter viewPagerAdapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private ClassificationTab classificationTab;

    private List<GoodsClassificationTitle> goodsClassificationTitles = new ArrayList<>();
    GoodsClassificationTitle classificationTitle;

    @Override
    protected int getResource() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.toolbar_classification)
                .init();
    }

    @Override
    protected void initView() {

    }

    /**
     * The loading lives here rather than in initData. This runs only when the hidden state
     * changes, so a fragment added already visible loads nothing until it is hidden and shown
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            showDialog("请稍后...");
            // The reply reaches success under the type goodsclass/listClass, or it reaches fail;
            // both close the dialog opened above.
            HttpHelper.api_goodsclass_listclass(this, this);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ll_classification_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_classification_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean isSuccess) {
        // Dismissing before the switch closes the dialog for any response type, including ones
        // this fragment ignores.
        dismiss();
        switch (type) {
            case "goodsclass/listClass":
                try {
                    goodsClassificationTitles.clear();
                    // If "data" is missing, getString throws here after the clear, leaving the
                    // list empty while the previous tabs and pages stay on screen.
                    goodsClassificationTitles = ParseUtils.parseJsonArray(data.getString("data"), GoodsClassificationTitle.class);
                    classificationTitle = new GoodsClassificationTitle();
                    classificationTitle.setClass_id(1000);
                    classificationTitle.setClass_name("全部商品");
                    // Inserting at 0, 1 and 2 keeps the fixed entries first and in this order:
                    // with four server categories there are seven tabs, and "全部商品" comes first.
                    goodsClassificationTitles.add(0, classificationTitle);
                    classificationTitle = new GoodsClassificationTitle();
                    classificationTitle.setClass_id(1001);
                    classificationTitle.setClass_name("正在热拍");
                    goodsClassificationTitles.add(1, classificationTitle);
                    classificationTitle = new GoodsClassificationTitle();
                    classificationTitle.setClass_id(1002);
                    classificationTitle.setClass_name("100%返币");
                    goodsClassificationTitles.add(2, classificationTitle);

                    // titles, mTabEntities and fragments are filled in the same order, so index i
                    // in each refers to the same category.
                    String[] titles = new String[goodsClassificationTitles.size()];
                    for (int i = 0; i < goodsClassificationTitles.size(); i++) {
                        titles[i] = goodsClassificationTitles.get(i).getClass_name();
                    }
                    mTabEntities.clear();

                    for (int i = 0; i < titles.length; i++) {
                        mTabEntities.add(new TabEntity(titles[i]));
                    }
                    fragments.clear();
                    for (int i = 0; i < titles.length; i++) {
                        // Each page gets its category's id; the fixed entries pass 1000, 1001 or
                        // 1002.
                        fragments.add(ItemClassificationFragment.newInstance(goodsClassificationTitles.get(i).getClass_id()));
                    }
                    viewPagerAdapter = new TabLayoutViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
                    viewpager_classification.setAdapter(viewPagerAdapter);
                    // This must follow setAdapter, because the tab layout builds its tabs from the
                    // pager's adapter.
                    tl_7.setViewPager(viewpager_classification);
                    // 先切到第二个再切回第一个，刷新标签状态
                    tl_7.setCurrentTab(1);
                    tl_7.setCurrentTab(0);

                    // The listener is optional and is called after every successful rebuild.
                    if (classificationTab!=null){
                        classificationTab.tab(tl_7);
                    }

                } catch (JSONException e) {
                    // A parse error is only logged, and no toast is shown.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        // The tabs and pages from any earlier load are left as they were.
        ToastUtils.showShort(msg);
    }

    /**
     * This lets the owner of the fragment reach the tab layout once it has been rebuilt.
     */
    public interface ClassificationTab {
        void tab(SlidingTabLayout tabLayout);
    }

    /**
     * Only rebuilds after this call reach the new listener; passing null stops the callbacks.
     */
    public void setClassificationTab(ClassificationTab classificationTab) {
        this.classificationTab = classificationTab;
    }
}
