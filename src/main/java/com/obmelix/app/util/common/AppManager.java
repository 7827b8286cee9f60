/*
 * Process-wide registry of live Activities held in a static Stack. addActivity pushes,
 * removeActivity drops a given one, getTopActivity peeks at the newest, and AppExit finishes them
 * all.
 */
package com.obmelix.app.util.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    /**
     * Static, so every caller shares this one stack, whichever instance it goes through.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 栈顶（最后创建）的 Activity，栈空时为 null
     */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 退出应用：结束栈里所有 Activity
     */
    public void AppExit(Context context) {
        // Loops over a copy so the stack can change while activities finish without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Emptied at once instead of waiting for each Activity to call removeActivity.
        activityStack.clear();
    }
}
