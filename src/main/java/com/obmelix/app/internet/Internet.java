/*
 * Sends HTTP requests to HttpCode.URL plus a relative path through OkHttpUtils, and routes each
 * reply to one of two callbacks. Transport errors reach NetWorkError.netError when ValidationUtils
 * reports no network, and otherwise reach netWork with a fixed message and a null JSON object.
 * Text replies are parsed as JSON. post and get branch on the "code" field, while the three upload
 * methods branch on "status". A reply that cannot be parsed reaches netWork with null JSON, and
 * saveFile separately writes a Bitmap as a JPEG file under external storage.
 */
package com.obmelix.app.internet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obmelix.app.activity.LoginActivity;
import com.obmelix.app.util.common.AppManager;
import com.obmelix.app.util.common.ValidationUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 网络请求工具类
 */
public class Internet {
    /** The screen on top when a reply comes back: it starts the log-in screen. */
    private static Context context() {
        return AppManager.getInstance().getTopActivity();
    }

    /**
     * Built once when the class loads and ends with a separator, so saveFile appends its subfolder
     * to it directly.
     */
    private static final String TEMP_PHOTO_FILE = Environment.getExternalStorageDirectory().getPath() + File.separator+"obmelix"+ File.separator;

    /**
     * POST请求接口
     * @param url 访问路径
     * @param headers 携带请求
     * @param success 处理成功回调
     * @param fail 处理失败回调
     */
    public static void post(final String url, Map<String, String> params,Map<String, String> headers,final NetWorkDataProcessingCallBack success, final NetWorkError fail){

        // The path is joined by plain concatenation: url "user/info" is sent to HttpCode.URL +
        // "user/info". The same url string, not the full address, is passed back to both callbacks
        // so callers can tell requests apart.
        OkHttpUtils.post()
                .params(params)
                .headers(headers)
                .url(HttpCode.URL+url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Connectivity is checked when the error arrives, so that being offline is
                        // told apart from a server failure that happens with a working connection.
                        if(!ValidationUtils.isNetwork(Utils.getApp())){
                            fail.netError();
                        }else{
                            fail.netWork(url, "服务器异常", null);
                            Log.e("TAG", "onError = "+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("json",response);
                            JSONObject json = new JSONObject(response);
                            // getInt throws JSONException when "code" is absent, so in post such a
                            // reply lands in the catch as 数据异常 rather than being treated as
                            // success as in get.
                            if (json.getInt("code") == 1) {
                                success.processingData(json, url, true);
                            }else if(json.getInt("code") == -1) {
                                fail.netWork(url, json.getString("msg"), json);
                                // The fail callback runs first and the log-in screen is then
                                // started from whichever activity is on top at that moment.
                                context().startActivity(new Intent(context(), LoginActivity.class));
                            } else {
                                fail.netWork(url, json.getString("msg"), json);
                            }
                        } catch (JSONException e) {
                            // Null is passed instead of a JSON object because no JSON could be
                            // parsed, so netWork implementations must allow a null third argument.
                            fail.netWork(url, "数据异常", null);
                            e.printStackTrace();
                            Log.e("TAG", "数据异常 = "+e.getMessage());
                        }
                    }
                });

    }
    /**
     * Get请求接口
     * @param url 访问路径
     * @param headers 携带请求
     * @param success 处理成功回调
     * @param fail 处理失败回调
     */
    public static void get(final String url, Map<String, String> params, Map<String, String> headers, final NetWorkDataProcessingCallBack success, final NetWorkError fail){

        // Same callback routing as post, with extra handling for a missing "code" field and for
        // the personal/index path.
        OkHttpUtils.get()
                .params(params)
                .headers(headers)
                .url(HttpCode.URL+url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!ValidationUtils.isNetwork(Utils.getApp())){
                            fail.netError();
                        }else{
                            // Logs the relative url, the request id and the error message before
                            // reporting the fixed server-error message.
                            LogUtils.e(url+" , "+id + " , " + e.getMessage());
                            fail.netWork(url, "服务器异常", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e(HttpCode.URL+url+" , "+id);
                        try {
                            Log.e("json",response);
                            JSONObject json = new JSONObject(response);
                            // Checking has("code") first keeps a code-less reply out of the
                            // JSONException path that post would take.
                            if(json.has("code")){
                                if (json.getInt("code") == 1) {
                                    success.processingData(json, url, true);
                                }else if(json.getInt("code") == -1) {
                                    // For personal/index a -1 code only stores islogin=false in
                                    // SPUtils, and neither callback runs nor is the log-in screen
                                    // opened, so the caller hears nothing back.
                                    if(url.equals("personal/index")){
                                        SPUtils.getInstance().put("islogin",false);
                                    }else {
                                        fail.netWork(url, json.getString("msg"), json);
                                        context().startActivity(new Intent(context(), LoginActivity.class));
                                    }
                                } else {
                                    fail.netWork(url, json.getString("msg"), json);
                                }
                            }else {
                                // responses without a code field count as success
                                success.processingData(json, url, true);
                            }
                        } catch (JSONException e) {
                            fail.netWork(url, "数据异常", null);
                            e.printStackTrace();
                        }
                    }
                });

    }
    /**
     * The file is sent in one form field named "image" with ".png" as its file name, whatever the
     * file really is.
     */
    public static void uploadImage(final String url, File file, final NetWorkDataProcessingCallBack success, final NetWorkError fail){
        PostFormBuilder builder = OkHttpUtils.post();
        builder.addFile("image", ".png", file);

        builder.url(HttpCode.URL+url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!ValidationUtils.isNetwork(Utils.getApp())){
                            fail.netError();
                        }else{
                            fail.netWork(url, "服务器异常", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("json",response);
                            JSONObject json = new JSONObject(response);
                            // Upload replies are judged on "status" rather than "code", and a
                            // status of -1 gets no log-in handling; a missing "status" goes to the
                            // catch.
                            if (json.getInt("status") == 1) {
                                success.processingData(json, url, true);
                            } else {
                                fail.netWork(url, json.getString("msg"), json);
                            }
                        } catch (JSONException e) {
                            fail.netWork(url, "数据异常", null);
                            e.printStackTrace();
                        }
                    }
                });

    }
    public static void uploadImageMore(final String url, List<File> files, final NetWorkDataProcessingCallBack success, final NetWorkError fail){
        PostFormBuilder builder = OkHttpUtils.post();
        // Fields are indexed from zero: two files are sent as image[0] and image[1]. An empty list
        // sends a form with no files.
        for (int i = 0; i<files.size(); i++){
            builder.addFile("image["+i+"]", ".png", files.get(i));
        }

        builder.url(HttpCode.URL+url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!ValidationUtils.isNetwork(Utils.getApp())){
                            fail.netError();
                        }else{
                            fail.netWork(url, "服务器异常", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("json",response);
                            JSONObject json = new JSONObject(response);
                            // As in uploadImage, only status 1 counts as success and the server's
                            // msg is passed on otherwise.
                            if (json.getInt("status") == 1) {
                                success.processingData(json, url, true);
                            } else {
                                fail.netWork(url, json.getString("msg"), json);
                            }
                        } catch (JSONException e) {
                            fail.netWork(url, "数据异常", null);
                            e.printStackTrace();
                        }
                    }
                });

    }
    public static void uploadFile(final String url, List<File> files, final NetWorkDataProcessingCallBack success, final NetWorkError fail){
        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i<files.size(); i++){
            // Unlike the image uploads, each part keeps the file's own name, so "a.pdf" is sent as
            // file[0] named a.pdf.
            builder.addFile("file["+i+"]", files.get(i).getName(), files.get(i));
        }

        builder.url(HttpCode.URL+url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!ValidationUtils.isNetwork(Utils.getApp())){
                            fail.netError();
                        }else{
                            fail.netWork(url, "服务器异常", null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            Log.e("json",response);
                            JSONObject json = new JSONObject(response);
                            // Same status-based branching as the image uploads.
                            if (json.getInt("status") == 1) {
                                success.processingData(json, url, true);
                            } else {
                                fail.netWork(url, json.getString("msg"), json);
                            }
                        } catch (JSONException e) {
                            fail.netWork(url, "数据异常", null);
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 保存到新目录
     */
    public static  File saveFile(Bitmap bm, String fileName) {
        // The folder is created on first use, and the result of mkdirs is not checked before
        // writing.
        String path = TEMP_PHOTO_FILE +"/revoeye/";
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path + fileName);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // Encodes as JPEG at quality 80 whatever the extension in fileName says.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            // Any failure is only printed, and the File object is returned whether or not the
            // write succeeded.
            e.printStackTrace();
        }
        return myCaptureFile;
    }
}
