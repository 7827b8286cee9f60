/*
 * Shows a tabbed screen of item categories. initViews reads a serialized Home from the launching
 * intent and styles the title bar and loading layout. initDatas requests the category list for the
 * first advertisement whose code is "rqpp". success turns the returned list into tabs and
 * fragments on tl_people. The home field is assigned only in initViews and is read by initDatas
 * and the loading layout's click listener. fail and netError switch the loading layout to its
 * empty or error view, and tapping the loading layout repeats the request.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Home;
import com.obmelix.app.bean.HomePeopleClass;
import com.obmelix.app.bean.TabEntity;
import com.obmelix.app.fragment.home_people.NBPeopleFragment;
import com.obmelix.app.fragment.home_people.NewGoodsFragment;
import com.obmelix.app.fragment.home_people.NewPeopleFragment;
import com.obmelix.app.fragment.home_people.WeekFragment;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.ParseUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePeopleActivity extends BaseActivity {

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;
    @Bind(R.id.iv_title_right_img)
    ImageView iv_title_right_img;

    @Bind(R.id.tl_people)
    CommonTabLayout tl_people;

    /**
     * Both lists are filled in success from the same category list and handed together to
     * tl_people.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private Home home;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_people;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null){
            // The Home arrives as a Serializable under the key "home". If it is null or has no
            // advertisement list, the title bar and loading layout keep their layout defaults.
            home = (Home) intent.getExtras().getSerializable("home");

            if (home != null && home.getAdvertisement() != null && home.getAdvertisement().size() >= 0){
                title_toolbar.setBackgroundResource(R.mipmap.bg_newset_title_img);
                tv_title_txt.setText("人气拍品");
                fl_title_right.setVisibility(View.VISIBLE);
                iv_title_right_img.setImageResource(R.mipmap.icon_home_search);

                // The click listener makes a tap on the loading layout re-send the same category
                // request as initDatas, which serves as the retry after an empty or error state.
                loadingLayout.setEmpty(R.layout.view_nodata);
                loadingLayout.setError(R.layout.view_net_error);
                loadingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loop takes the first entry with code "rqpp"; break sends at most one
                        // request even if several match, and none is sent if none match.
                        for (int i = 0; i < home.getAdvertisement().size(); i++){
                            if (home.getAdvertisement().get(i).getCode().equals("rqpp")){
                                HttpHelper.api_advertisement_classlist(home.getAdvertisement().get(i).getClass_id(), HomePeopleActivity.this, HomePeopleActivity.this);
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void initDatas() {
        for (int i = 0; i < home.getAdvertisement().size(); i++){
            if (home.getAdvertisement().get(i).getCode().equals("rqpp")){
                HttpHelper.api_advertisement_classlist(home.getAdvertisement().get(i).getClass_id(), HomePeopleActivity.this, HomePeopleActivity.this);
                break;
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_title_right:
                startActivity(new Intent(HomePeopleActivity.this, SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void success(JSONObject obj, String url, boolean isExistData) {
        // Content is shown first, so only the empty case below has to switch the view again.
        loadingLayout.showContent();
        switch (url){
            case "Advertisement/classList":
                try {
                    // data holds a JSON array of categories. A null or empty parse shows the empty
                    // layout and builds no tabs.
                    List<HomePeopleClass> lists = ParseUtils.parseJsonArray(obj.getString("data"), HomePeopleClass.class);
                    if (lists == null || lists.size() == 0){
                        loadingLayout.showEmpty();
                        return;
                    }

                    // Each category gets one tab labelled with its class_name.
                    for (int i = 0; i < lists.size(); i++) {
                        mTabEntities.add(new TabEntity(lists.get(i).getClass_name()));
                    }

                    // Fragments are added only when exactly four categories arrive, matched by
                    // position: category 0 feeds NewPeopleFragment, and so on through category 3,
                    // which feeds NBPeopleFragment, each given its class_id. With any other count,
                    // tabs are still set but no fragments are added.
                    if (lists != null && lists.size() == 4) {
                        fragments.add(NewPeopleFragment.newInstance(lists.get(0).getClass_id()));
                        fragments.add(NewGoodsFragment.newInstance(lists.get(1).getClass_id()));
                        fragments.add(WeekFragment.newInstance(lists.get(2).getClass_id()));
                        fragments.add(NBPeopleFragment.newInstance(lists.get(3).getClass_id()));
                    }

                    // The tab layout places the fragments in the container R.id.fl_people.
                    tl_people.setTabData(mTabEntities, HomePeopleActivity.this, R.id.fl_people, fragments);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String url, String msg, JSONObject obj) {
        // A failed reply shows the empty layout and toasts the message from the reply.
        loadingLayout.showEmpty();
        ToastUtils.showShort(msg);
    }

    @Override
    public void netError() {
        super.netError();
        // Network errors show the error layout instead of the empty one.
        loadingLayout.showError();
    }
}
