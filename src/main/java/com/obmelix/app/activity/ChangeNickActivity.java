/*
 * Lets the user edit a nickname. The title's right-side action sends the trimmed text to the
 * server, and on success the activity hands it back to its caller as a result. The reply reaches
 * success or fail, which first close the progress dialog opened before the request.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.internet.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeNickActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_nick)
    EditText et_nick;
    @Bind(R.id.tv_title_right_txt)
    TextView tv_title_right_txt;
    @Bind(R.id.fl_title_right)
    FrameLayout fl_title_right;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_nick;
    }

    @Override
    protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        // The right-side title area is hidden until shown here; its click is the submit action
        // handled in onClick.
        fl_title_right.setVisibility(View.VISIBLE);
        tv_title_right_txt.setText("确定");
        tv_title_txt.setText("修改昵称");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.rl_back, R.id.fl_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.fl_title_right:
                String nick = et_nick.getText().toString().trim();
                // The text is trimmed before the check, so input of only spaces shows the empty
                // prompt and sends nothing.
                if (StringUtils.isEmpty(nick)) {
                    ToastUtils.showShort("请输入昵称！");
                    return;
                }
                showDialog("修改中...");
                HttpHelper.api_personal_nickname(nick, this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        dismiss();
        // Only "personal/editname" is acted on; other types only close the dialog.
        switch (type) {
            case "personal/editname":
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    Intent intent = new Intent();
                    // Reads et_nick again instead of reusing the value sent, so the extra holds
                    // the field's text at the moment the reply arrives.
                    intent.putExtra("intent_nickname", et_nick.getText().toString().trim());
                    // The caller must match result code 101 and the "intent_nickname" extra to
                    // pick up the new name; a JSON error on msg skips this, so no result is set
                    // and the screen stays open.
                    setResult(101, intent);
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
