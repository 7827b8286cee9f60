package com.obmelix.app.base;

import android.app.Application;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.blankj.utilcode.util.Utils;
import com.obmelix.app.activity.Error404Activity;
import com.obmelix.app.activity.MainActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.litepal.LitePal;

/**
 * 功能：Application，进程启动时初始化一次工具类、崩溃页、网络请求和数据库
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // SPUtils, ToastUtils and the other blankj helpers need the Application.
        Utils.init(this);

        // 崩溃时打开 Error404Activity，“返回首页”重启到 MainActivity.
        // The library's init provider is not in the app's manifest, so it is installed here.
        CustomActivityOnCrash.install(this);
        CaocConfig.Builder.create()
                .errorActivity(Error404Activity.class)
                .restartActivity(MainActivity.class)
                .apply();

        // 网络请求
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build());

        // 数据库（搜索历史）
        LitePal.initialize(this);
    }
}
