/*
 * Declares the hour, minute and second fields that subclasses turn into display text.
 */
package com.obmelix.app.view.countdown;

public abstract class BaseCountdownTime {
    protected int hour;
    protected int minute;
    protected int second;
    abstract String getTimeText();
}
