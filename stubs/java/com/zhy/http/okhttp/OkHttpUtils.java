// Small working replacement of hongyang's okhttputils 2.x (OkHttpUtils), written from the app's
// calls: get()/post() builders running on OkHttp 3, results handed back on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        mOkHttpClient = client != null ? client : new OkHttpClient();
    }

    /** 用自定义的 OkHttpClient 初始化（只在第一次调用时生效） */
    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        if (mInstance == null) {
            mInstance = new OkHttpUtils(client);
        }
        return mInstance;
    }

    public static OkHttpUtils getInstance() {
        return initClient(null);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** 切回主线程执行 */
    public void runOnMain(Runnable r) {
        mHandler.post(r);
    }
}
