/*
 * Shows shopping coins on two tabs, each backed by a MyShopCoinFragment built with its own type
 * value. A CommonTabLayout swaps the fragments into the fl_my_shop_coin container. initViews
 * builds both the tabs and the fragments, the back button finishes the activity, and the network
 * callbacks are empty.
 */
package com.obmelix.app.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.fragment.my.MyShopCoinFragment;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyShopCoinActivity extends BaseActivity {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;//顶部标题
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tl_my_shop_coin)
    CommonTabLayout tl_my_shop_coin;

    /**
     * Tab labels; their count sets how many tabs initViews creates, and their order matches the
     * fragment order.
     */
    private String[] titles = new String[]{"可用购物币", "过期或已使用"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_shop_coin;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //指定任意id的view作为stitleBar
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("购物币");
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        //每个标签对应一个购物币列表页
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
            if (i == 0) {
                fragments.add(new MyShopCoinFragment().newInstance(1));
            } else if (i == 1) {
                fragments.add(new MyShopCoinFragment().newInstance(2));
            }
        }

        // The activity and the fl_my_shop_coin container id let the tab layout swap fragments when
        // a tab is selected.
        tl_my_shop_coin.setTabData(mTabEntities, this, R.id.fl_my_shop_coin, fragments);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Closing the activity returns to the previous screen.
                finish();
                break;
        }
    }

    @Override
    protected void success(JSONObject jsonObject, String netUrl, boolean isExistData) {
    }

    @Override
    protected void fail(String netUrl, String apierror, JSONObject jsonObject) {

    }
}
