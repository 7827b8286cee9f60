/*
 * Last step of registration. The phone number and code arrive as intent extras, the user types a
 * password, and the submit button sends all three through HttpHelper.api_register. The checkbox
 * switches the password between hidden and plain text. A success reply shows the server's msg and
 * closes any open RegisterActivity along with this screen; a fail reply shows the error message.
 */
package com.obmelix.app.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置密码界面
 */
public class SetPwdActivity extends BaseActivity {

    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_pwd)
    EditText et_pwd;
    @Bind(R.id.cb_show_pwd)
    CheckBox cb_show_pwd;

    /**
     * Read from the phone and code extras in initViews and sent unchanged with the password;
     * neither value is checked here.
     */
    private String phone;
    private String code;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("设置密码");
        cb_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor at the length of the trimmed text. For example, "abc12  " has
                // length 7 but trims to 5, so the cursor lands at 5, before the trailing spaces.
                et_pwd.setSelection(et_pwd.getText().toString().trim().length());
            }
        });
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.rl_back, R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_register:
                // Spaces at either end are trimmed before both checks and before sending. "
                // abcdef " becomes "abcdef", length 6, and is sent; "abc12" has length 5 and only
                // shows the length toast.
                String pwd = et_pwd.getText().toString().trim();
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码！");
                } else if (pwd.length() < 6) {
                    ToastUtils.showShort("请输入6-16位密码！");
                } else {
                    showDialog("注册中...");
                    HttpHelper.api_register(phone, pwd, code, this, this);
                }
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        switch (type) {
            case "user/register":
                try {
                    // msg is read from data. If that throws a JSONException, the stack trace is
                    // printed and the screens still close.
                    ToastUtils.showShort(data.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Closes any open RegisterActivity, so finishing this screen does not return the
                // user to the registration form.
                ActivityUtils.finishActivity(RegisterActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
    }
}
