/*
 * Second step of changing the bound phone. The user types a new number, requests a code for it,
 * and submits the number and code together. Both buttons check the number locally before any
 * request goes out. Server replies come back through success or fail, which close the progress
 * dialog first. A confirmed change asks ActivityUtils to close Binding1PhoneActivity and
 * MyInformationActivity, then closes this screen.
 */
package com.obmelix.app.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.MyTimeAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Binding2PhoneActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;

    /**
     * Holds the object built after each successful code send; it is overwritten on every send.
     */
    MyTimeAsyncTask myTimeAsyncTask;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding2_phone;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("绑定手机号");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    /**
     * Nothing is loaded here; unlike the first step, this screen reads no Intent extras.
     */
    @Override
    protected void initDatas() {

    }


    @OnClick({R.id.rl_back, R.id.tv_get_code, R.id.btn_submit_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The empty check comes before the format check so an empty field gets its own
                // prompt; both checks use trimmed text, so surrounding spaces are ignored.
                if (StringUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                // RegexUtils.isMobileExact decides what counts as a valid mobile number; a failing
                // number sends nothing and opens no dialog.
                if (!RegexUtils.isMobileExact(et_phone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                showDialog("发送中...");
                // Reads the field again rather than reusing the checked value, and uses the same
                // "bundling" purpose as the first step.
                HttpHelper.api_sms_send(et_phone.getText().toString().trim(), "bundling", this, this);
                break;
            case R.id.btn_submit_binding:
                // Both fields are read once, then checked in this order: phone empty, phone
                // format, code empty. The first failing check shows its toast and returns.
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号！");
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码！");
                    return;
                }
                showDialog("请稍后...");
                // Sends the trimmed number and code; this activity is both context and callback
                // for the reply.
                HttpHelper.api_personal_setmodel(phone, code, this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // Types other than the two listed only close the dialog.
        switch (type) {
            case "sms/send":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    // Gets the code view, 60 and the reget_code text; if data lacks msg, the
                    // JSONException skips this line.
                    myTimeAsyncTask = new MyTimeAsyncTask(tv_get_code, 60, R.string.reget_code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "personal/setmodel":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    // These closes sit inside the try after msg is read, so a reply whose data
                    // lacks msg keeps all three screens open.
                    ActivityUtils.finishActivity(Binding1PhoneActivity.class);
                    ActivityUtils.finishActivity(MyInformationActivity.class);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // The toast text is the msg argument itself.
        dismiss();
        ToastUtils.showShort(msg);
    }
}
