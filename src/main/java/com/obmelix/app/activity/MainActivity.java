/*
 * Hosts the main screen: five bottom tabs, each backed by a fragment that is created on first
 * selection and then kept, hidden and shown inside main_fragment. changeColor is the single entry
 * for switching tabs; it calls initFragment to swap fragments and then repaints the icons and
 * labels. Taps, onNewIntent and HomeFragment's callbacks all go through it, with lastChecked and
 * classificationPos carrying state between calls. initDatas also builds one shared dialog, used
 * for a first-run registration prompt and, for logged-in users, a yesterday-revenue popup that
 * success fills in.
 */
package com.obmelix.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.fragment.ClassificationFragment;
import com.obmelix.app.fragment.HomeFragment;
import com.obmelix.app.fragment.MeFragment;
import com.obmelix.app.fragment.NewsetFragment;
import com.obmelix.app.fragment.OnClickMore;
import com.obmelix.app.fragment.TrusteeshipFragment;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.AppManager;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @Bind(R.id.iv_home)
    ImageView iv_home;
    @Bind(R.id.iv_newest)
    ImageView iv_newest;
    @Bind(R.id.iv_trusteeship)
    ImageView iv_trusteeship;
    @Bind(R.id.iv_classification)
    ImageView iv_classification;
    @Bind(R.id.iv_me)
    ImageView iv_me;
    @Bind(R.id.tv_home)
    TextView tv_home;
    @Bind(R.id.tv_newest)
    TextView tv_newest;
    @Bind(R.id.tv_trusteeship)
    TextView tv_trusteeship;
    @Bind(R.id.tv_classification)
    TextView tv_classification;
    @Bind(R.id.tv_me)
    TextView tv_me;
    /**
     * Set in initViews before the first tab switch, because initFragment begins every transaction
     * from it.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index of the tab now shown; -1 means none yet, so the first changeColor(HOME) is not skipped
     * as a repeat.
     */
    private int lastChecked = -1;
    private HomeFragment homeFragment;
    private NewsetFragment newsetFragment;
    private TrusteeshipFragment trusteeshipFragment;
    private ClassificationFragment classificationFragment;
    private MeFragment meFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 makes
     * the first back press always prompt.
     */
    private long exitTime = 0;

    /**
     * Tab indexes 0 to 4, the values that changeColor, onNewIntent's "main" extra and
     * HomeFragment's callbacks pass.
     */
    private static final int HOME = 0;
    private static final int NEW_SET = 1;
    private static final int TRUSTEESHIP = 2;
    private static final int CLASSIFICATION = 3;
    private static final int ME = 4;
    /**
     * One dialog is reused for both the first-run prompt and the revenue popup; each
     * setContentView replaces its layout.
     */
    private Dialog dialog;
    /**
     * Assigned only when the user is logged in during initDatas, and read by success to show the
     * amount.
     */
    private TextView tv_yesterday_money;
    /**
     * Sub-tab to open inside ClassificationFragment; HomeFragment's two-argument callback sets it,
     * and choosing any other tab resets it to 0.
     */
    private int classificationPos = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void success(JSONObject data, String get_url, boolean isSuccess) {
        switch (get_url) {
            //获取昨日收益情况（客户端调用）
            case "home/get_yesterday_revenue":
                try {
                    // The "data" member is parsed as an object holding yesterday_revenue; with a
                    // revenue of "12.50" the label reads "￥12.50". The popup is shown only after
                    // this text is set.
                    JSONObject dataObj = new JSONObject(data.getString("data"));
                    String yesterday_revenue = dataObj.getString("yesterday_revenue");
                    tv_yesterday_money.setText("￥"+yesterday_revenue);

                    dialog.show();
                } catch (JSONException e) {
                    // On a missing field or bad JSON the stack trace is printed and the popup
                    // stays hidden.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String error_msg, JSONObject data) {

    }

    @Override
    protected void initViews() {
        // Must be assigned before changeColor, since initFragment begins its transaction from it;
        // HOME is the tab shown at start.
        fragmentManager = getSupportFragmentManager();
        changeColor(HOME);
    }

    @Override
    protected void initDatas() {

        dialog = new Dialog(this, R.style.MyDialog);
        Window window = dialog.getWindow();
        // Zero padding plus MATCH_PARENT width makes the dialog span the screen width, with its
        // height fitted to the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Touching outside does not close the dialog; only its cancel or submit views do.
        dialog.setCanceledOnTouchOutside(false);

        // "isfirst" defaults to true, so the prompt appears until either button, or any back press
        // on this screen, stores false.
        if (SPUtils.getInstance().getBoolean("isfirst", true)) {
            dialog.setContentView(R.layout.dialog_main_register);
            dialog.show();

            FrameLayout fl_cancel = dialog.findViewById(R.id.fl_cancel);
            TextView tv_submit = dialog.findViewById(R.id.tv_submit);
            fl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SPUtils.getInstance().put("isfirst", false);
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is saved before leaving, so the prompt does not return when the
                    // user comes back.
                    SPUtils.getInstance().put("isfirst", false);
                    startActivity(new Intent(MainActivity.this, RegisterActivity.class));
                    dialog.dismiss();
                }
            });
        }

        // For logged-in users the revenue request is sent and the dialog gets the yesterday
        // layout, but it is shown only from success once the amount arrives.
        if (SPUtils.getInstance().getBoolean("islogin")) {
            //获取昨日收益情况（客户端调用）
            HttpHelper.api_home_get_yesterday_revenue(this,this);
            dialog.setContentView(R.layout.dialog_main_yesterday);

            FrameLayout fl_cancel = dialog.findViewById(R.id.fl_cancel);
            tv_yesterday_money = dialog.findViewById(R.id.tv_yesterday_money);
            TextView tv_submit = dialog.findViewById(R.id.tv_submit);
            TextView tv_yesterday_detail = dialog.findViewById(R.id.tv_yesterday_detail);
            fl_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_yesterday_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MainActivity.this, MyPropertyActivity.class).putExtra("tab",1));
                }
            });
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_newest, R.id.ll_trusteeship, R.id.ll_classification, R.id.ll_me})
    public void onClick(View view) {
        switch (view.getId()) {
            //home
            case R.id.ll_home:
                changeColor(HOME);
                break;
            //new
            case R.id.ll_newest:
                changeColor(NEW_SET);
                break;
            //trusteeship
            case R.id.ll_trusteeship:
                // The trusteeship and me tabs need the stored "islogin" flag; without it
                // LoginActivity opens and the current tab stays selected.
                boolean isLogin = SPUtils.getInstance().getBoolean("islogin");
                if (isLogin) {
                    changeColor(TRUSTEESHIP);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            //classification
            case R.id.ll_classification:
                changeColor(CLASSIFICATION);
                break;
            //me
            case R.id.ll_me:
                boolean isLogin2 = SPUtils.getInstance().getBoolean("islogin");
                if (isLogin2) {
                    changeColor(ME);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // With no extras the home tab is shown; otherwise "main" picks the tab, and a missing key
        // reads as 0, which is HOME. A value outside 0 to 4 matches no fragment case, so the shown
        // fragment stays and all five tabs are drawn unselected.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            changeColor(HOME);
        } else {
            int main = extras.getInt("main");
            changeColor(main);
        }

        super.onNewIntent(intent);
    }

    public void toGoodsDetail(View view) {
        startActivity(new Intent(this, GoodsDetailActivity.class));
    }

    //点击两次退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling never finishes the
        // activity.
        boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back press also clears the first-run flag, so the registration prompt will not
            // come back.
            SPUtils.getInstance().put("isfirst", false);
            // A press at t followed by one at t+1500 exits, but one at t+2500 only prompts again
            // and restarts the 2000 ms window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong("再按一次退出应用");
                exitTime = System.currentTimeMillis();
            } else {
                //退出程序
                AppManager.getInstance().AppExit(MainActivity.this);
            }
            return flag;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on to UMShareAPI so share flows started from this screen receive
        // their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化Fragment
     *
     * @param type
     */
    private void initFragment(int type) {
        // A transaction is begun on every call but committed only when the tab changes; a repeat
        // selection or an unknown type leaves it uncommitted and nothing changes.
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (type) {
            case HOME:
                // Choosing any tab but classification resets the sub-tab, so opening
                // classification from the bar starts at its first sub-tab.
                classificationPos = 0;

                if (lastChecked != HOME) {
                    lastChecked = HOME;
                    // Each fragment is created and added only once and then kept; later switches
                    // just hide and show it, so every tab keeps its state.
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        homeFragment.setOnClickMore(new OnClickMore() {
                            @Override
                            public void clickMore(int type) {
                                changeColor(type);
                            }

                            @Override
                            public void clickMore(int type, int pos) {
                                // The position is stored before changeColor, and the
                                // classification case does not reset it, so clickMore(3, 2) leaves
                                // 2 for ClassificationFragment's tab callback to read.
                                classificationPos = pos;
                                LogUtils.e("分类pos = " + pos);
                                changeColor(type);
                            }
                        });
                        fragmentTransaction.add(R.id.main_fragment, homeFragment);
                    }
                    // hideFragments hides every created fragment, the target included; the show
                    // that follows in the same transaction leaves only the target visible.
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(homeFragment);
                    // commitAllowingStateLoss lets the switch commit even after state has been
                    // saved, as can happen from onNewIntent, at the cost of the change possibly
                    // not being restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case NEW_SET:
                classificationPos = 0;

                if (lastChecked != NEW_SET) {
                    lastChecked = NEW_SET;
                    if (newsetFragment == null) {
                        newsetFragment = new NewsetFragment();
                        fragmentTransaction.add(R.id.main_fragment, newsetFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(newsetFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case TRUSTEESHIP:
                classificationPos = 0;

                if (lastChecked != TRUSTEESHIP) {
                    lastChecked = TRUSTEESHIP;
                    if (trusteeshipFragment == null) {
                        trusteeshipFragment = new TrusteeshipFragment();
                        fragmentTransaction.add(R.id.main_fragment, trusteeshipFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(trusteeshipFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case CLASSIFICATION:

                if (lastChecked != CLASSIFICATION) {
                    lastChecked = CLASSIFICATION;
                    if (classificationFragment == null) {
                        classificationFragment = new ClassificationFragment();
                        classificationFragment.setClassificationTab(new ClassificationFragment.ClassificationTab() {
                            @Override
                            public void tab(SlidingTabLayout classificationTla) {
                                // Reads classificationPos when the fragment calls back, not when
                                // the callback was set, so later changes from HomeFragment are
                                // honoured.
                                LogUtils.e("分类pos = " + classificationPos);
                                classificationTla.setCurrentTab(classificationPos);
                            }
                        });
                        fragmentTransaction.add(R.id.main_fragment, classificationFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(classificationFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case ME:
                classificationPos = 0;

                if (lastChecked != ME) {
                    lastChecked = ME;
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                        fragmentTransaction.add(R.id.main_fragment, meFragment);
                    }
                    hideFragments(fragmentTransaction);
                    fragmentTransaction.show(meFragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * 隐藏当前所有fragment
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // A fragment is hidden only if it exists; tabs never opened have no fragment yet.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (newsetFragment != null) {
            fragmentTransaction.hide(newsetFragment);
        }
        if (trusteeshipFragment != null) {
            fragmentTransaction.hide(trusteeshipFragment);
        }
        if (classificationFragment != null) {
            fragmentTransaction.hide(classificationFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }
    }

    private void changeColor(int type) {
        // initFragment runs first; then all five icons and labels are reset to normal and only the
        // one for type is highlighted, so exactly one tab looks selected for values 0 to 4.
        initFragment(type);

        iv_home.setImageResource(R.mipmap.home);
        iv_newest.setImageResource(R.mipmap.newest);
        iv_trusteeship.setImageResource(R.mipmap.trusteeship);
        iv_classification.setImageResource(R.mipmap.classification);
        iv_me.setImageResource(R.mipmap.me);

        tv_home.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
        tv_newest.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
        tv_trusteeship.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
        tv_classification.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));
        tv_me.setTextColor(ContextCompat.getColor(this, R.color.gray_333333));

        switch (type) {
            case HOME:
                iv_home.setImageResource(R.mipmap.home_press);
                tv_home.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
            case NEW_SET:
                iv_newest.setImageResource(R.mipmap.newest_press);
                tv_newest.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
            case TRUSTEESHIP:
                iv_trusteeship.setImageResource(R.mipmap.trusteeship_press);
                tv_trusteeship.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
            case CLASSIFICATION:
                iv_classification.setImageResource(R.mipmap.classification_press);
                tv_classification.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
            case ME:
                iv_me.setImageResource(R.mipmap.me_press);
                tv_me.setTextColor(ContextCompat.getColor(this, R.color.red_FF0054));
                break;
        }
    }
}
