package com.yy.mobile.rollingtextview;

public final class R {
    public static final class attr {
        public static final int duration = 2130772534;
    }
    public static final class styleable {
        /**
          <p>This symbol is the offset where the {@link android.R.attr#textAppearance}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_textAppearance = 0;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#textSize}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_textSize = 1;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#textStyle}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_textStyle = 2;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#textColor}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_textColor = 3;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#gravity}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_gravity = 4;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#text}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_text = 5;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#shadowColor}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_shadowColor = 6;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#shadowDx}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_shadowDx = 7;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#shadowDy}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_shadowDy = 8;
        /**
          <p>This symbol is the offset where the {@link android.R.attr#shadowRadius}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_android_shadowRadius = 9;
        /**
          <p>This symbol is the offset where the {@link com.yy.mobile.rollingtextview.R.attr#duration}
          attribute's value can be found in the {@link #RollingTextView} array.
         */
        public static final int RollingTextView_duration = 10;
        /** Attributes that can be used with a RollingTextView.
          <p>Includes the following attributes:</p>
          <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #RollingTextView_android_textAppearance android:textAppearance}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_textSize android:textSize}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_textStyle android:textStyle}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_textColor android:textColor}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_gravity android:gravity}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_text android:text}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_shadowColor android:shadowColor}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_shadowDx android:shadowDx}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_shadowDy android:shadowDy}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_android_shadowRadius android:shadowRadius}</code></td><td></td></tr>
          <tr><td><code>{@link #RollingTextView_duration com.yy.mobile.rollingtextview:duration}</code></td><td></td></tr>
          </table>
          @see #RollingTextView_android_textAppearance
          @see #RollingTextView_android_textSize
          @see #RollingTextView_android_textStyle
          @see #RollingTextView_android_textColor
          @see #RollingTextView_android_gravity
          @see #RollingTextView_android_text
          @see #RollingTextView_android_shadowColor
          @see #RollingTextView_android_shadowDx
          @see #RollingTextView_android_shadowDy
          @see #RollingTextView_android_shadowRadius
          @see #RollingTextView_duration
         */
        public static final int[] RollingTextView = {
            0x01010034, 0x01010095, 0x01010097, 0x01010098,
            0x010100af, 0x0101014f, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x7f010236
        };
    };
}
