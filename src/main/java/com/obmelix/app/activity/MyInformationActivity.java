/*
 * Shows the user's profile and lets them change avatar, nickname and phone, and open address
 * management. A Personal passed in the starting intent fills the avatar, nickname and phone views.
 * Changing the avatar runs a chain of callbacks: the picker result stores the compressed image in
 * file and requests an upload token. success then uploads file with that token, the upload
 * callback reports the image address to the server, and the reply to that closes the progress
 * dialog and clears the picker cache. success and fail receive each network reply keyed by its
 * request type.
 */
package com.obmelix.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.obmelix.app.R;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.Personal;
import com.obmelix.app.internet.HttpHelper;
import com.obmelix.app.util.common.GlideImgLoader;
import com.obmelix.app.view.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformationActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.iv_avatar)
    RoundImageView iv_avatar;
    @Bind(R.id.tv_nick)
    TextView tv_nick;
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Set by the picker result and read later by the upload in success, so it must hold the picked
     * image before the token reply arrives.
     */
    private File file;
    /**
     * Stays null when the intent has no "intent_personal" extra; the phone row checks for this.
     */
    private Personal personal;
    /**
     * A new manager is built on every token reply.
     */
    private UploadManager uploadManager;
    private static final int IMAGE_PICKER=1001;

    @Override protected int getContentViewId() {
        return R.layout.activity_my_information;
    }

    @Override protected void initViews() {
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        tv_title_txt.setText("个人设置");
    }

    @Override protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(R.id.title_toolbar).init();
    }

    @Override protected void initDatas() {
        Intent intent=getIntent();
        if(intent!=null){
            // When the extra is missing the views keep their layout defaults.
            personal=(Personal)intent.getSerializableExtra("intent_personal");
            if(personal!=null){
                GlideImgLoader.showHead(this, iv_avatar, personal.getAvatar());
                tv_nick.setText(personal.getNickname());
                tv_phone.setText(personal.getMobile());
            }
        }
    }

    @OnClick({R.id.rl_back,R.id.ll_avatar,R.id.ll_nick,R.id.ll_phone,R.id.ll_address})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            // Opens a single-image picker with camera, 1:1 crop and compression; the choice comes
            // back through onActivityResult under PictureConfig.CHOOSE_REQUEST.
            case R.id.ll_avatar:
                //头像选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picStyle)
                        .isCamera(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)                   // 是否可预览图片
                        .isGif(true)
                        .enableCrop(true)
                        .withAspectRatio(1,1)// 设置裁剪比例
                        .freeStyleCropEnabled(true)           // 裁剪框是否可拖拽 true or false
                        .compress(true)                       // 是否压缩 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            // Opens the nickname screen with request code 101.
            case R.id.ll_nick:
                //修改昵称
                startActivityForResult(new Intent(MyInformationActivity.this, ChangeNickActivity.class), 101);
                break;
            // An empty mobile opens the bind screen. Otherwise the change screen opens with the
            // current number as "intent_phone". Without a profile the tap opens nothing.
            case R.id.ll_phone:
                if(personal==null){
                    break;
                }
                //先判断手机号是否绑定过
                if(StringUtils.isEmpty(personal.getMobile())){
                    //没绑定过，先绑定手机号
                    startActivity(new Intent(MyInformationActivity.this,Binding2PhoneActivity.class));
                }else{
                    //绑定过了就直接修改
                    startActivity(new Intent(MyInformationActivity.this,Binding1PhoneActivity.class).putExtra("intent_phone",personal.getMobile()));
                }
                break;
            case R.id.ll_address:
                //地址管理
                startActivity(new Intent(MyInformationActivity.this, AddressListActivity.class));
                break;
            default:break;
        }
    }

    @Override protected void success(JSONObject data, String type, boolean status) {
        try {
            switch (type){
                // Last step of the avatar chain: the server has answered the request that sent the
                // new image address.
                case "personal/header":
                    dismiss();
                    ToastUtils.showShort(data.getString("msg"));
                    //清理图片选择缓存
                    PictureFileUtils.deleteCacheDirFile(MyInformationActivity.this);
                    break;
                case "qiniu/gettoken":
                    // getString throws JSONException when "uptoken" is absent, so the upload is
                    // skipped and only the stack trace is printed.
                    String qiniu_token = data.getString("uptoken");
                    LogUtils.e("头像上传 = token received");
                    Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    String day = formatter.format(curDate);
                    // The key has the form header/<yyyy-MM-dd>/<current millis>.jpg, which groups
                    // uploads by day; the millis part keeps keys within one day distinct unless
                    // two uploads share a millisecond.
                    String upkey = "header" + "/" + day + "/" + TimeUtils.date2Millis(new Date()) + ".jpg";
                    LogUtils.e("upkey = " + upkey);
                    // Pins the upload to FixedZone.zone1 instead of resolving the zone.
                    Configuration config = new Configuration.Builder()
                            .zone(FixedZone.zone1)
                            .build();
                    // put sends file under upkey with the token; the trailing null means default
                    // upload options.
                    uploadManager = new UploadManager(config);
                    //第三个参数是 Token
                    uploadManager.put(file, upkey, qiniu_token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Builds the image address from the fixed host prefix and the
                                    // key, then sends it with api_personal_header, whose reply
                                    // comes back to success as "personal/header".
                                    String imgResult = key + ", " + info + ", " + response;
                                    LogUtils.e("头像上传 = "+imgResult);
                                    String imgUrl="http://images.shop.example/"+key;
                                    LogUtils.e("key = "+key+"，imgUrl = "+imgUrl);
                                    HttpHelper.api_personal_header(imgUrl, MyInformationActivity.this, MyInformationActivity.this);
                                    LogUtils.e("七牛上传结果 = "+imgResult);
                                }
                            }, null);
                    break;
                default:break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every failed request ends the upload dialog and shows the returned msg.
     */
    @Override protected void fail(String type, String msg, JSONObject obj) {
        dismiss();
        ToastUtils.showShort(msg);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("onActivityResult = "+requestCode+" ， "+resultCode+" ， "+data);
        // Dispatches on resultCode first, and only for RESULT_OK then on requestCode.
        switch (resultCode){
            case Activity.RESULT_OK:
                switch (requestCode){
                    case PictureConfig.CHOOSE_REQUEST:
                        //头像选择
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Selection mode is SINGLE, so one item is expected; if several came back,
                        // file would keep the last compressed path.
                        for (int i = 0; i < selectList.size(); i++) {
                            LogUtils.e("path = " + selectList.get(i).getPath() + " , CutPath = " + selectList.get(i).getCutPath()+ " , CompressPath = " + selectList.get(i).getCompressPath());
                            // The compressed path is used because compress(true) was set in the
                            // picker.
                            file = new File(selectList.get(i).getCompressPath());
                            Glide.with(MyInformationActivity.this).load(file).into(iv_avatar);
                        }
                        // This dialog is closed by dismiss in success for "personal/header" or in
                        // fail.
                        showDialog("上传中...");
                        HttpHelper.api_qiniu_getToken(this, this);
                        break;
                }
                break;
            // Taken when the result code equals 101; shows the "intent_nickname" extra from data.
            case 101:
                String nickName=data.getStringExtra("intent_nickname");
                tv_nick.setText(nickName);
                break;
            default:break;
        }
    }
}
