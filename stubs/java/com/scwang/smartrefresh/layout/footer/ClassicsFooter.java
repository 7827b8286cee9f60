// Small working replacement of SmartRefreshLayout 1.x's ClassicsFooter,
// written from the app's calls (own code).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A plain text line that SmartRefreshLayout shows below its content while loading more.
 */
public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setText("正在加载...");
    }

    /** The footer is not animated, so every style looks the same; returns this for chaining. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }
}
