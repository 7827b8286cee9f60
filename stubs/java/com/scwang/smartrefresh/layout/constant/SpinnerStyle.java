// Small working replacement of SmartRefreshLayout 1.x's SpinnerStyle,
// written from the app's calls (own code).
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header/footer moves while pulled; the replacement layout shows them plainly, so
 * every style looks the same.
 */
public enum SpinnerStyle {
    Scale
}
