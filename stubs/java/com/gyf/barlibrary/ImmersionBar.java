// Small working replacement of ImmersionBar 2.x (gyf), written from the calls the base activity
// and fragment make: tints the status bar, or makes it transparent and pads the given title bar
// by the status bar's height, optionally sets fitsSystemWindows on the content view and lets the
// window resize for the soft keyboard.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    /** 已经加过状态栏高度的标题栏，避免重复 */
    private static final Map<View, Boolean> sPadded = new WeakHashMap<>();

    private Activity mActivity;
    private Fragment mFragment;
    private int mTitleBarId;
    private Integer mStatusBarColor;
    private Boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;

    private ImmersionBar(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    /**
     * Each call builds a new instance in this stub, while the ImmersionBar library keeps one
     * instance per activity or fragment and reuses it until destroy.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    public ImmersionBar titleBar(int viewId) {
        mTitleBarId = viewId;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** 软键盘弹出时让布局缩到键盘上方 */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /**
     * Only the status bar is set up here, while the library's init also styles the navigation bar.
     */
    public void init() {
        if (mActivity == null) return;
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        View titleBar = findTitleBar();
        if (titleBar != null) {
            // 内容延伸到状态栏下面，标题栏加上状态栏的高度
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(mStatusBarColor != null ? mStatusBarColor : Color.TRANSPARENT);
            padTitleBar(titleBar);
        } else if (mStatusBarColor != null) {
            window.setStatusBarColor(mStatusBarColor);
        }
        if (mFitsSystemWindows != null) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (root != null) {
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
    }

    public void destroy() {
        mActivity = null;
        mFragment = null;
    }

    private View findTitleBar() {
        if (mTitleBarId == 0) return null;
        View view = null;
        if (mFragment != null && mFragment.getView() != null) {
            view = mFragment.getView().findViewById(mTitleBarId);
        }
        return view != null ? view : mActivity.findViewById(mTitleBarId);
    }

    private void padTitleBar(View titleBar) {
        if (sPadded.containsKey(titleBar)) return;
        sPadded.put(titleBar, Boolean.TRUE);
        int statusBarHeight = 0;
        int resId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) statusBarHeight = mActivity.getResources().getDimensionPixelSize(resId);
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            titleBar.setLayoutParams(lp);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }
}
