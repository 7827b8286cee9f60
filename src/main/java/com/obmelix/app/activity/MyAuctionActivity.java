/*
 * Shows the user's auction lists as seven fragment pages in a ViewPager, driven by a sliding tab
 * strip whose labels come from titles. initViews builds the fragments, adds them in the same order
 * as titles, hands them to the adapter and links the strip to the pager. It then opens the tab
 * that the launching intent asks for. startActivity is the entry point that supplies that tab
 * index under the key "tab". The back button finishes the screen, and the data and request hooks
 * from BaseActivity are empty.
 */
package com.obmelix.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.adapter.TabLayoutViewPagerAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.fragment.my_auction.FinishFragment;
import com.obmelix.app.fragment.my_auction.MyAuctionVoucherFragment;
import com.obmelix.app.fragment.my_auction.MyAuctionedFragment;
import com.obmelix.app.fragment.my_auction.MyAuctioningFragment;
import com.obmelix.app.fragment.my_auction.MyCJGFragment;
import com.obmelix.app.fragment.my_auction.MySignForFragment;
import com.obmelix.app.fragment.my_auction.ShareOrderFragment;
import com.obmelix.app.popupwindow.MeThreePointPopupWindow;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyAuctionActivity extends BaseActivity {

    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.tl_my_auction)
    SlidingTabLayout tl_my_auction;
    @Bind(R.id.vp_my_auction)
    ViewPager vp_my_auction;

    private MeThreePointPopupWindow pointPopupWindow;
    private MyAuctioningFragment auctioningFragment;
    private MyCJGFragment cjgFragment;
    private MyAuctionedFragment auctionedFragment;
    private MyAuctionVoucherFragment voucherFragment;
    private ShareOrderFragment shareOrderFragment;
    private MySignForFragment signForFragment;
    private FinishFragment finishFragment;
    //数据源
    private TabLayoutViewPagerAdapter viewPagerAdapter;
    /**
     * This order fixes each page's position, and the fragments list must be filled in the same
     * order.
     */
    private String[] titles = {"正在拍", "差价购", "我拍中", "竞拍券", "待签收", "待晒单","已完成"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_auction;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then ImmersionBar treats title_toolbar as the title bar so it
        // sits below the status bar.
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {

        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("我的竞拍");

        auctioningFragment = new MyAuctioningFragment();
        cjgFragment = new MyCJGFragment();
        auctionedFragment = new MyAuctionedFragment();
        voucherFragment = new MyAuctionVoucherFragment();
        shareOrderFragment = new ShareOrderFragment();
        signForFragment = new MySignForFragment();
        finishFragment = new FinishFragment();
        fragments.add(auctioningFragment);
        fragments.add(cjgFragment);
        fragments.add(auctionedFragment);
        fragments.add(voucherFragment);
        // Sign-for is added before share-order, unlike the field order, so that indexes 4 and 5
        // match the titles "待签收" and "待晒单".
        fragments.add(signForFragment);
        fragments.add(shareOrderFragment);
        fragments.add(finishFragment);

        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        viewPagerAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        vp_my_auction.setAdapter(viewPagerAdapter);
        // With seven pages the farthest page is six away, so a limit of 7 keeps every page once
        // created instead of letting the pager destroy it when it leaves range.
        vp_my_auction.setOffscreenPageLimit(7);
        // Tab text comes from titles, in the same order as the fragments.
        tl_my_auction.setViewPager(vp_my_auction, titles);


        Bundle bundle = getIntent().getExtras();
        // Without extras the first tab is shown, and with extras but no "tab" key getInt also
        // gives 0; the value is not range-checked here.
        if (bundle == null) {
            tl_my_auction.setCurrentTab(0);
        } else {
            int tab = bundle.getInt("tab", 0);
            tl_my_auction.setCurrentTab(tab);
        }

    }

    /**
     * Puts the tab index under "tab", the key read in initViews; for example, tab 4 opens on 待签收.
     */
    public static void startActivity(Context context, int tab) {
        Intent intent = new Intent(context, MyAuctionActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected void initDatas() {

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
     * Request callback from BaseActivity; this screen makes no requests of its own, so it is
     * empty.
     */
    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {

    }
}
