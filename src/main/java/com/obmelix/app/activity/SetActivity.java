/*
 * Shows the settings screen. initViews fills in the title, the image cache size and the installed
 * version name. initDatas reads a Personal passed in the intent under intent_personal and shows
 * its avatar, name and ID. One onClick, reached through the binder's listeners, closes the screen,
 * opens the profile or a web page, clears the image cache or starts a logout request. The reply
 * arrives in success or fail; when logout succeeds, the stored login values and third-party
 * authorizations are wiped before returning to MainActivity.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Personal;
import com.obmelix.app.bean.WebTitle;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.util.glide.GlideCatchUtil;
import com.obmelix.app.view.RoundImageView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONObject;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity {
    /**
     * These view fields are filled by the binder's bind and set back to null by its unbind, so
     * they are only usable between those two calls.
     */
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.iv_set_avatar)
    RoundImageView iv_set_avatar;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.tv_cache)
    TextView tv_cache;
    @Bind(R.id.tv_version)
    TextView tv_version;

    /**
     * Taken from the intent in initDatas and passed on unchanged to the profile screen. If the
     * extra is absent it stays null, the header keeps its layout contents, and the profile screen
     * receives null.
     */
    private Personal personal;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("设置");

        // getCacheSize is read once here and again only after a successful clear, through
        // mHandler, so the label does not otherwise follow cache changes.
        tv_cache.setText(GlideCatchUtil.getInstance().getCacheSize());
        try {
            // Flag 0 requests no extra package details; only versionName is used. If the lookup
            // throws, the stack trace is printed and tv_version keeps its layout text.
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Marks the toolbar as the title bar for the immersive status bar that the base class sets
        // up, so the library can keep its content clear of the status bar.
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {
        Intent intent = getIntent();
        if (intent != null) {
            personal = (Personal) (intent.getExtras().getSerializable("intent_personal"));
            if (personal != null) {
                GlideImgLoader.showHead(this, iv_set_avatar, personal.getAvatar());
                // With no nickname, the mobile number is shown through settingphone instead. For
                // example, a null or "" nickname falls back to the phone, while " " counts as
                // non-empty and is shown as is.
                if (StringUtils.isEmpty(personal.getNickname())) {
                    tv_user_name.setText(settingphone(personal.getMobile()));
                } else {
                    tv_user_name.setText(personal.getNickname());
                }
                // The ID label is the mobile number after "ID:"; a null mobile gives "ID:null".
                tv_id.setText("ID:" + personal.getMobile());
            }
        }
    }

    @OnClick({R.id.rl_set_personal, R.id.rl_novice_guide, R.id.rl_problem, R.id.rl_service_agreement,
            R.id.rl_about, R.id.ll_clear_cache, R.id.btn_logout, R.id.rl_back})
    public void onClick(View view) {
        // Ids come from the listeners attached in the binder; any other id matches no case and
        // nothing happens.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_set_personal:
                // personal may be null if the intent carried none; it is forwarded as is.
                startActivity(new Intent(this, MyInformationActivity.class).putExtra("intent_personal", personal));
                break;
            case R.id.rl_novice_guide:
                // The four web entries differ only in the WebTitle name and the page address
                // passed to WebActivity.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.NOVICE_GUIDE.getName())
                        .putExtra("url", "http://app.example/article/index/index"));
                break;
            case R.id.rl_problem:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.PROBLEM.getName())
                        .putExtra("url", "http://app.example/article/index/problem"));
                break;
            case R.id.rl_service_agreement:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.SERVICE_AGREEMENT.getName())
                        .putExtra("url", "http://app.example/article/index/agreement.html"));
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("title", WebTitle.ABOUT.getName())
                        .putExtra("url", "http://app.example/article/index/info.html?id=6"));
                break;
            case R.id.ll_clear_cache:
                // The cache label is refreshed through mHandler only when clearing reports
                // success; after a failure the old size stays on screen.
                if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {
                    ToastUtils.showShort("清除缓存成功！");
                    mHandler.sendEmptyMessage(0);
                } else {
                    ToastUtils.showShort("清除缓存失败！");
                }
                break;
            case R.id.btn_logout:
                // The progress dialog stays up until success or fail dismisses it.
                showDialog("退出中...");
                HttpHelper.api_user_logout(this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        // Every reply type dismisses the dialog first, including types this switch ignores.
        dismiss();
        switch (type) {
            case "user/logout":
                // The stored login state is overwritten, not removed: islogin becomes false, token
                // and avatar become empty, and uid becomes 0.
                SPUtils.getInstance().put("islogin", false);
                SPUtils.getInstance().put("token", "");
                SPUtils.getInstance().put("avatar", "");
                SPUtils.getInstance().put("uid", 0);
                // Third-party authorization is revoked for QQ, WeChat and Sina Weibo in turn.
                // Failures are only logged through authListener, and none of them holds back the
                // move to MainActivity.
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, authListener);
                // MainActivity is started before this screen finishes, so the user lands there
                // logged out.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        // The msg string itself is shown as the toast text.
        ToastUtils.showShort(msg);
    }

    /**
     * Created with no looper argument, so it runs on the thread that creates the activity, which
     * allows handleMessage to update tv_cache. Code 0, sent after a successful clear, is the only
     * one acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tv_cache.setText(GlideCatchUtil.getInstance().getCacheSize());
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Only onError does anything: it logs the platform, the action and the error message. Start,
     * completion and cancel are ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.e("失败了  , " + platform + " , " + action + " , " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
}
