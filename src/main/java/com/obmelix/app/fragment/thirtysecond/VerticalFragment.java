/*
 * Pages vertically through a list of items loaded from the server, with one child fragment per
 * item. initData shows a wait dialog and requests the list. success parses the "Seconds/index"
 * reply into list, and only then sets a FragmentPagerAdapter on mVerticalViewPager. That adapter's
 * getItem gives the item at each position to a new ThirtySecondFragment as its "bean" argument.
 * The page listener from initView tracks the selected index, and getPosition with getList lets a
 * caller find the item on screen.
 */
package com.obmelix.app.fragment.thirtysecond;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseFragment;
import com.obmelix.app.bean.ThirtySecond;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;
import com.obmelix.app.view.VerticalViewPager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 30秒主页
 */
public class VerticalFragment extends BaseFragment {

    @Bind(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewPager;

    /**
     * Starts at 0, the first page, until the first onPageSelected call.
     */
    private int mPosition;
    /**
     * Null until the reply is parsed, so getList returns null before then.
     */
    private List<ThirtySecond> list;

    @Override
    protected int getResource() {
        return R.layout.fragment_vertical;
    }

    @Override
    protected void initView() {

        // Only onPageSelected does any work. The other two callbacks are empty but the interface
        // requires them.
        mVerticalViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The only place mPosition changes.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {

        // dismiss in success or fail closes this dialog.
        showDialog("请稍后...");
        HttpHelper.api_seconds_allgoods(this, this);


    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "Seconds/index":
                try {
                    // The adapter below reads the field list on every call, so a later assignment
                    // changes what getItem and getCount return.
                    list = ParseUtils.parseJsonArray(data.getString("data"), ThirtySecond.class);
                    LogUtils.e("30s = " + list.toString());

                    mVerticalViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            // FragmentPagerAdapter calls getItem only when it holds no fragment
                            // for that position, so each page's bean is set once.
                            ThirtySecondFragment thirtySecondFragment = new ThirtySecondFragment();
                            Bundle bundle = new Bundle();
                            // putSerializable needs ThirtySecond to be Serializable, and the child
                            // reads the item back under the key "bean".
                            bundle.putSerializable("bean", list.get(position));
                            thirtySecondFragment.setArguments(bundle);
                            return thirtySecondFragment;

                        }

                        @Override
                        public int getCount() {
                            // The page count follows the parsed list, so an empty array gives no
                            // pages.
                            return list.size();
                        }

                    });
                } catch (JSONException e) {
                    // If the data field is missing or cannot be parsed, no adapter is set and the
                    // pager stays empty.
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    protected void fail(String type, String msg, JSONObject data) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    /**
     * 返回选中的position
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * 返回itemlist
     */
    public List<ThirtySecond> getList(){
        return list;
    }
}
