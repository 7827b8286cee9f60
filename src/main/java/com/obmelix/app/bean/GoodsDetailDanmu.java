/*
 * One bullet message on the goods detail page: a user's nickname, avatar and int level, with a
 * current price kept as text and a goods name, read through getters only.
 */
package com.obmelix.app.bean;

public class GoodsDetailDanmu {

    private String nickname;
    private String avatar;
    private int level;
    private String current;
    private String goods_name;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getCurrent() {
        return current;
    }

    public String getGoods_name() {
        return goods_name;
    }
}
