/*
 * Shows the user's three coin balances above two tabbed fragment pages. initDatas registers the
 * activity on the default EventBus, builds one tab entry and one MyPropertyFragment per title,
 * attaches them to fl_my_property, and selects the tab from the "tab" extra. Balances are not
 * loaded here: they arrive as MyPropertyEvent posts, which onPostEventBus writes into the text
 * views, and onDestroy unregisters the activity.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.bean.event.MyPropertyEvent;
import com.obmelix.app.fragment.my.MyPropertyFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyPropertyActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.tv_take_coin)
    TextView tv_take_coin;
    @Bind(R.id.tv_give_coin)
    TextView tv_give_coin;
    @Bind(R.id.tv_shopping_coin)
    TextView tv_shopping_coin;
    @Bind(R.id.tl_7)
    CommonTabLayout tl_7;

    /**
     * Its length sets how many tab entries are built; indexes 0 and 1 pair with the fragments made
     * in initDatas.
     */
    private String[] titles={"支出明细","收入明细"};
    private MyPropertyFragment myPropertyFragment;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();

    @Override protected int getContentViewId() {
        return R.layout.activity_my_property;
    }

    @Override protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("我的资产");
    }

    @Override protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override protected void initDatas() {
        // Registering before the tabs are attached means posts made from this point, including
        // during fragment setup, already reach onPostEventBus.
        EventBus.getDefault().register(this);
        for(int i=0;i<titles.length;i++){
            mTabEntities.add(new TabEntity(titles[i]));
        }
        myPropertyFragment=new MyPropertyFragment();
        // Page 0 gets ("支出", 2) and page 1 gets ("收益", 1); an index past 1 would get a tab but no
        // fragment, so titles and this loop must change together.
        for(int i=0;i<titles.length;i++){
            if(i==0) {
                fragments.add(myPropertyFragment.newInstance("支出",2));
            } else if(i==1) {
                fragments.add(myPropertyFragment.newInstance("收益",1));
            }
        }
        tl_7.setTabData(mTabEntities,this, R.id.fl_my_property,fragments);
        //适配传值过来的tab位置
        Bundle bundle=getIntent().getExtras();
        if(bundle==null){
            tl_7.setCurrentTab(0);
        } else {
            int tab=bundle.getInt("tab",0);
            tl_7.setCurrentTab(tab);
        }
    }

    @OnClick({R.id.rl_back,R.id.rl_what_coin})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_what_coin:
                //汇惠币是什么
                startActivity(new Intent(MyPropertyActivity.this, WebActivity.class)
                        .putExtra("title", WebTitle.WHAT_COIN.getName())
                        .putExtra("url", "http://www.shop.example/article/index/info.html?id=13"));
                break;
            default:break;
            }
    }
    @Override protected void success(JSONObject data, String type, boolean status) {

    }

    @Override protected void fail(String type, String msg, JSONObject obj) {

    }

    //注销事件传递，否则当前页面在运行时会泄露
    @Override protected void onDestroy() {
        // Pairs with register in initDatas and runs before super.onDestroy, so no further posts
        // reach views that are being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收资产数据并显示
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onPostEventBus(MyPropertyEvent myPropertyEvent){
        // POSTING runs this handler on the thread that posted, and it writes to views, so posts
        // must come from the main thread.
        int take_coin=myPropertyEvent.getTake_money();
        // A balance above zero is shown red and zero or below gray; for example take_money 0 shows
        // a gray "0" and 15 a red "15".
        if(take_coin>0){
            tv_take_coin.setTextColor(getResources().getColor(R.color.red_FF0054));
        } else {
            tv_take_coin.setTextColor(getResources().getColor(R.color.gray_d4d4d4));
        }
        tv_take_coin.setText(String.valueOf(take_coin));

        int give_coin=myPropertyEvent.getGive_money();
        if(give_coin>0){
            tv_give_coin.setTextColor(getResources().getColor(R.color.red_FF0054));
        } else {
            tv_give_coin.setTextColor(getResources().getColor(R.color.gray_d4d4d4));
        }
        tv_give_coin.setText(String.valueOf(give_coin));

        int shopping_coin=myPropertyEvent.getShopping_money();
        if(shopping_coin>0){
            tv_shopping_coin.setTextColor(getResources().getColor(R.color.red_FF0054));
        } else {
            tv_shopping_coin.setTextColor(getResources().getColor(R.color.gray_d4d4d4));
        }
        tv_shopping_coin.setText(String.valueOf(myPropertyEvent.getShopping_money()));
    }
}
