/*
 * Builds a message center screen with a title bar that carries a mark-all-read action and a
 * ViewPager of message fragments tied to a TabLayout. initViews fills the title bar and hides the
 * tab strip. It then calls initContent to create the adapter and link tabs to the pager, and only
 * after that gives each tab its custom icon-and-text view. That order matters because
 * setupWithViewPager is what creates the tabs. Tapping a tab moves the pager through
 * onTabSelected, and the data and request hooks from BaseActivity are left empty.
 */
package com.obmelix.app.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.TabLayoutViewPagerAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.fragment.message.SystemFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageCenterActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.tv_title_right_txt)
    TextView tv_title_right_txt;
    @Bind(R.id.tab_message_center)
    TabLayout tab_message_center;
    @Bind(R.id.vp_message_center)
    ViewPager vp_message_center;

    /**
     * Tab labels, index-aligned with titleImgs and with the tab positions they are applied to.
     */
    private String[] titles = {"竞拍消息", "拍卖公告", "系统消息"};
    private int[] titleImgs = {R.drawable.selector_message_center_msg, R.drawable.selector_message_center_notice, R.drawable.selector_message_center_sys_msg};
    private List<Fragment> fragments = new ArrayList<>();
    private TabLayoutViewPagerAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initViews() {

        tv_title_txt.setText("消息中心");
        fl_title_right.setVisibility(View.VISIBLE);
        tv_title_right_txt.setText("全部已读");

        // The strip is GONE, so the tabs below are built and styled but not shown.
        tab_message_center.setVisibility(View.GONE);
        initContent();

        tab_message_center.setTabMode(TabLayout.MODE_FIXED);
        // With a zero-height indicator, the selected tab shows only through its custom view's
        // selected state, which the selector drawables react to.
        tab_message_center.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab itemTab = tab_message_center.getTabAt(i);
            // getTabAt returns null for a position past the tab count, and that count follows the
            // adapter's page count rather than titles.length, so such positions are skipped.
            if (itemTab != null) {
                //设置自定义的layout
                itemTab.setCustomView(R.layout.view_message_center);
                //获取自定义layout中的TextView
                TextView itemTv = itemTab.getCustomView().findViewById(R.id.tabtext);
                itemTv.setText(titles[i]);
                //获取自定义layout中的ImageView
                ImageView itemIv = itemTab.getCustomView().findViewById(R.id.tabicon);
                //设置icon
                itemIv.setImageResource(titleImgs[i]);
            }
        }

        //设置默认选择项
        tab_message_center.getTabAt(0).getCustomView().setSelected(true);
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        // Only the two ids that were given listeners, rl_back and fl_title_right, reach this
        // method.
        switch (view.getId()) {
            case R.id.rl_back:

                finish();
                break;
            // Shows a short toast only; no message state is changed here.
            case R.id.fl_title_right:

                //全部已读
                ToastUtils.showShort("全部已读！");
                break;
        }
    }

    /**
     * Request callback from BaseActivity; nothing in this screen handles it.
     */
    @Override
    protected void success(JSONObject data, String type, boolean status) {

    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {

    }

    private void initContent() {
        fragments.add(new SystemFragment());
        adapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vp_message_center.setAdapter(adapter);
        //TabLayout tab_message_center绑定ViewPager
        tab_message_center.setupWithViewPager(vp_message_center);
        // Registered after the pager link so that onTabSelected below also sets the pager page for
        // each tapped tab.
        tab_message_center.setOnTabSelectedListener(this);
    }

    /**
     * 设置Tab的Item
     */
    private View tab_icon(String name, int iconID) {
        //填充自定义的的布局
        View tabView = LayoutInflater.from(this).inflate(R.layout.view_message_center, null);
        //设置Tab的Title
        TextView titleView = tabView.findViewById(R.id.tabtext);
        // The view was inflated with a null root, so the layout's own root params are ignored
        // until it is added to a parent.
        titleView.setText(name);
        //设置Tab的Icon
        ImageView iconView = tabView.findViewById(R.id.tabicon);
        iconView.setImageResource(iconID);
        return tabView;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab and page indexes match one to one; for example, tapping the third tab (position 2)
        // shows page 2.
        vp_message_center.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
