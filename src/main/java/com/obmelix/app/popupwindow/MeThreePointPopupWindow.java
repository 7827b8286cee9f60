package com.obmelix.app.popupwindow;

import android.widget.PopupWindow;

/**
 * 我的竞拍页右上角“更多”弹窗。MyAuctionActivity only declares a field of this type and never
 * opens it, so it has no content of its own.
 */
public class MeThreePointPopupWindow extends PopupWindow {
}
