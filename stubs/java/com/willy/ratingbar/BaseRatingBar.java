// Small working replacement of willy SimpleRatingBar's BaseRatingBar: written from the app's
// calls; a row of five star characters, the first rating of them filled; a tap on a star sets it.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    private static final int NUM_STARS = 5;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(stars);
                }
            });
            addView(star);
        }
        setRating(0);
    }

    /** Fills the stars up to rating (rounded to whole stars). */
    public void setRating(float rating) {
        int filled = Math.round(rating);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < filled ? Color.rgb(0xFF, 0xB4, 0x00) : Color.LTGRAY);
        }
    }
}
