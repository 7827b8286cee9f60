/*
 * Holds one row of the top-up amount list: a view type that stays public and mutable, plus text
 * and an image resource fixed when the row is built.
 */
package com.obmelix.app.adapter;

/**
 * 充值金额列表的一项：type 1001 为固定金额，1002 为自定义金额输入框
 */
public class ItemModel {
    public int type;
    private String data;
    private int imgRes;

    public ItemModel(int type, String data, int imgRes) {
        this.type = type;
        this.data = data;
        this.imgRes = imgRes;
    }

    public String getData() {
        return data;
    }

    public int getImgRes() {
        return imgRes;
    }
}
