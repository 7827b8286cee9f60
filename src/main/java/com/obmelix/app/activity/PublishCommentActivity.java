/*
 * Lets the user post a text comment with photos for the item held in myAuction. initDatas reads
 * the MyAuction passed in the intent, fills the goods labels, and wires the photo grid so that
 * tapping its last cell opens a multi-image picker; onActivityResult then refills files with the
 * compressed picks. On submit, after the text and image-count checks, the activity requests an
 * upload token. success uploads every file from a worker thread, each completion is posted to
 * handler, and once imgUrls reaches count the comment is sent with the joined URLs. The
 * comment/add reply shows a toast and closes the screen, while any failed request dismisses the
 * dialog and shows its message.
 */
package com.obmelix.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obmelix.app.R;
import com.obmelix.app.adapter.PublishCommentAdapter;
import com.obmelix.app.base.BaseActivity;
import com.obmelix.app.bean.MyAuction;
import com.obmelix.app.internet.HttpHelper;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishCommentActivity extends BaseActivity {
    @Bind(R.id.title_toolbar)
    Toolbar title_toolbar;
    @Bind(R.id.tv_title_txt)
    TextView tv_title_txt;
    @Bind(R.id.et_comment_content)
    EditText et_comment_content;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_goods_price)
    TextView tv_goods_price;
    @Bind(R.id.tv_order_price)
    TextView tv_order_price;
    @Bind(R.id.rec_take_photo)
    RecyclerView rec_take_photo;

    private PublishCommentAdapter adapter;
    /**
     * Image files chosen in the picker. The same list is handed to the adapter, read by the upload
     * thread, and replaced on each picker result.
     */
    private List<File> files = new ArrayList<>();
    /**
     * URLs collected as uploads finish; this list is only modified inside handleMessage.
     */
    private List<String> imgUrls = new ArrayList<>();
    private MyAuction myAuction;
    private UploadManager uploadManager;
    private static final int QI_NIU_UPLOAD_OK = 1001;
    /**
     * Number of files at the moment submit was pressed; the comment is sent when imgUrls.size()
     * equals it.
     */
    private int count;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_publish_comment;
    }

    @Override
    protected void initViews() {
        tv_title_txt.setText("发布晒单");
        title_toolbar.setBackgroundResource(R.mipmap.bg_title_img);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rec_take_photo.setLayoutManager(layoutManager);
        // Lets the enclosing scrolling container handle scrolling of the four-column grid.
        rec_take_photo.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(R.id.title_toolbar)
                .init();
    }

    @Override
    protected void initDatas() {
        // The starting intent must carry extras holding a MyAuction under "myAuction". Without
        // them this line throws and the screen cannot set up.
        myAuction = (MyAuction) getIntent().getExtras().getSerializable("myAuction");
        tv_goods_name.setText("商品名：" + myAuction.getGoods_name());
        // setFlags replaces the paint's whole flag set, so the market price is drawn struck
        // through and antialiased, and any other flags are dropped.
        tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_goods_price.setText("￥" + myAuction.getMarket_price());
        tv_order_price.setText("￥" + myAuction.getCurrent());

        Configuration config = new Configuration.Builder()
                .zone(FixedZone.zone1)
                .build();
        // One UploadManager for the activity's lifetime, reused by every upload started in
        // success.
        uploadManager = new UploadManager(config);
        adapter = new PublishCommentAdapter(this, files);
        rec_take_photo.setAdapter(adapter);
        adapter.setOnItemClick(new PublishCommentAdapter.PublishCommentItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the last grid position opens the picker. For example, with 4 items position
                // 3 does, and positions 0 to 2 do nothing here.
                if (position == adapter.getItemCount() - 1) {
                    // The picker asks for between 3 and 5 images, in line with the submit check
                    // that rejects fewer than 3. Its result comes back through onActivityResult
                    // under CHOOSE_REQUEST.
                    PictureSelector.create(PublishCommentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picStyle)
                            .isCamera(true)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .maxSelectNum(5)
                            .minSelectNum(3)
                            .previewImage(true)// 是否可预览图片
                            .circleDimmedLayer(true)// 是否圆形裁剪
                            .isGif(true)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_submit_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_submit_comment:
                // Checks run in order: empty text, then no images, then fewer than three images.
                // Each one shows a toast and stops before any network call or dialog.
                String comment = et_comment_content.getText().toString().trim();
                if (StringUtils.isEmpty(comment)) {
                    ToastUtils.showShort("请输入评论内容！");
                    return;
                }
                if (files.size() == 0) {
                    ToastUtils.showShort("请上传商品图片！");
                    return;
                }
                if (files.size() < 3) {
                    ToastUtils.showShort("至少上传三张图片！");
                    return;
                }
                // imgUrls is cleared here so URLs from an earlier attempt are not counted
                // toward this one.
                count = files.size();
                imgUrls.clear();
                //提交评论
                showDialog("提交中...");
                // Only fetches an upload token; the uploads themselves start when success receives
                // the qiniu/gettoken reply.
                HttpHelper.api_qiniu_getToken(this, this);
                break;
        }
    }

    @Override
    protected void success(JSONObject data, String type, boolean status) {
        switch (type) {
            case "qiniu/gettoken":
                try {
                    // A missing uptoken key throws JSONException, which is only printed. In that
                    // case no uploads start and the dialog shown in onClick stays up.
                    final String qiniu_token = data.getString("uptoken");
                    LogUtils.e("七牛token = " + qiniu_token);
                    // Upload calls are issued off the main thread, and each put reports back
                    // through its own UpCompletionHandler.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < files.size(); i++) {
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                Date curDate = new Date(System.currentTimeMillis());
                                String day = formatter.format(curDate);
                                // Key example: the third file (i = 2) becomes
                                // comment/<yyyy-MM-dd>/<current millis>_2.jpg. The index suffix
                                // keeps keys distinct when several files are keyed within the same
                                // millisecond.
                                final String upkey = "comment/" + day + "/" + TimeUtils.date2Millis(new Date()) + "_" + i + ".jpg";
                                uploadManager.put(files.get(i), upkey, qiniu_token, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        // The stored URL is a fixed host prefix followed by the
                                        // key passed to complete.
                                        String imgUrl = "http://images.shop.example/" + key;
                                        Message msg = new Message();
                                        msg.obj = imgUrl;
                                        msg.what = QI_NIU_UPLOAD_OK;
                                        // Results go through the handler, so imgUrls is only
                                        // changed in handleMessage on the thread that created the
                                        // activity.
                                        handler.sendMessage(msg);
                                    }
                                }, null);
                            }
                        }
                    }).start();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "comment/add":
                // Closes the submit dialog, then shows the server's msg and leaves the screen.
                dismiss();
                try {
                    ToastUtils.showShort(data.getString("msg"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void fail(String type, String msg, JSONObject obj) {
        // Handles a failure of either request the same way: the dialog closes and the server
        // message is shown, while files and the typed text stay as they were.
        dismiss();
        ToastUtils.showShort(msg);
    }

    /**
     * Created with the no-argument constructor during field initialization, so messages are
     * handled on the looper of the thread that constructs the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QI_NIU_UPLOAD_OK:
                    String imgUrl = (String) msg.obj;
                    imgUrls.add(imgUrl);
                    // With count = 3, the comment is sent when the third URL arrives. URLs are
                    // kept in completion order, and the joined form of [a, b, c] after stripping
                    // the brackets is "a, b, c", separated by a comma and a space.
                    if (count == imgUrls.size()) {
                        LogUtils.e("晒单 = " + imgUrls.toString().trim().replace("[", "").replace("]", ""));
                        HttpHelper.api_add_comment(myAuction.getGoods_id(), myAuction.getOrder_id(), myAuction.getDetail_id(), et_comment_content.getText().toString().trim(),
                                imgUrls.toString().trim().replace("[", "").replace("]", ""), myAuction.getOrder_type(), PublishCommentActivity.this, PublishCommentActivity.this);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves files and the grid unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each pick replaces the previous selection rather than adding to it. The
                    // compressed path is used because the picker was opened with compress(true).
                    files.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LogUtils.e("path = " + selectList.get(i).getPath() + " , CutPath = " + selectList.get(i).getCutPath() + " , CompressPath = " + selectList.get(i).getCompressPath());
                        files.add(new File(selectList.get(i).getCompressPath()));
                    }
                    // Tells the adapter to rebuild its cells after files has been refilled.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the picker's cached files before the activity finishes tearing down.
        PictureFileUtils.deleteCacheDirFile(this);
        super.onDestroy();
    }
}
