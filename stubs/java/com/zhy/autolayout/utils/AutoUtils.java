// Small working replacement of AutoLayout's AutoUtils,
// written from the app's calls (own code).
package com.zhy.autolayout.utils;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Sizes in the layouts are px of a 750px-wide design; autoSize scales one view's fixed
 * width/height, margins, paddings and (for a TextView) text size to the screen width, once per
 * view.
 */
public class AutoUtils {

    private static final int DESIGN_WIDTH = 750;
    //已缩放过的view，列表项重复绑定时不再缩放
    private static final Set<View> sScaled = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static void autoSize(View view) {
        if (!sScaled.add(view)) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scale(lp.width, scale);
            lp.height = scale(lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scale(mlp.leftMargin, scale), scale(mlp.topMargin, scale),
                        scale(mlp.rightMargin, scale), scale(mlp.bottomMargin, scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scale(view.getPaddingLeft(), scale), scale(view.getPaddingTop(), scale),
                scale(view.getPaddingRight(), scale), scale(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
    }

    /** Scales a px size; match_parent / wrap_content (negative) and 0 stay as they are. */
    private static int scale(int px, float scale) {
        return px > 0 ? Math.max(1, Math.round(px * scale)) : px;
    }
}
