/*
 * Callback for a "more" click, with or without a position.
 */
package com.obmelix.app.fragment;

public interface OnClickMore {
/**
 * 点击更多
 */
    void clickMore(int type);

    void clickMore(int type,int pos);
}
