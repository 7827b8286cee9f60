/*
 * Static helpers for a connectivity check, a null-or-empty string test and status bar coloring.
 */
package com.obmelix.app.util.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

/**
 * 校验工具：网络是否可用、字符串是否为空；以及状态栏着色
 */
public class ValidationUtils {

    /**
     * 当前是否有已连接的网络
     */
    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * null 或空串
     */
    public static boolean isEmpty(String str) {
        // Whitespace is not treated as empty, so "  " returns false.
        return str == null || str.length() == 0;
    }

    /**
     * 状态栏着色，colorRes 为颜色资源 id
     */
    public static void setSystemBar(Activity activity, int colorRes) {
        // setStatusBarColor takes effect only with this flag set, and both exist from API 21 on.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
