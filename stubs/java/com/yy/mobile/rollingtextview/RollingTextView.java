// Small working replacement of RollingTextView's RollingTextView: written from the app's calls;
// a TextView whose new text slides in from above over the animation duration.
package com.yy.mobile.rollingtextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class RollingTextView extends TextView {

    private long animationDuration = 750;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor calls this before the fields are set; the animation is skipped
        // then, and whenever the text does not change or the view has no size yet.
        boolean changed = !TextUtils.equals(text, getText());
        super.setText(text, type);
        if (changed && animationDuration > 0 && getHeight() > 0) {
            TranslateAnimation slide = new TranslateAnimation(0, 0, -getHeight(), 0);
            slide.setDuration(animationDuration);
            startAnimation(slide);
        }
    }
}
