/*
 * One past deal: a user's avatar and nickname with three prices kept as text (goods price, current
 * and save), read through getters only.
 */
package com.obmelix.app.bean;

public class HistoryDeal {

    private String avatar;
    private String nickname;
    private String goods_price;
    private String current;
    private String save;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getCurrent() {
        return current;
    }

    public String getSave() {
        return save;
    }
}
