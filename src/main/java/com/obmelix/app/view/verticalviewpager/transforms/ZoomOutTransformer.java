package com.obmelix.app.view.verticalviewpager.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // Pages outside (-1,1] stay fully transparent
        float alpha = 0;

        // A page leaving at positive position fades linearly, so position 0.25 gives alpha 0.75.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            // Scale bottoms out at MIN_SCALE from position -0.1 onward; position -0.05 gives 0.95.
            view.setScaleY(scaleFactor);

            // Fade the page relative to its position.
            alpha = (position + 1);
        }
        view.setAlpha(alpha);

        // This horizontal translation replaces the one set above and cancels the default
        // horizontal slide, so pages move only vertically. For example, position 0.5 on an 800 px
        // tall page gives translationY 400.
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(position * view.getHeight());
    }
}
