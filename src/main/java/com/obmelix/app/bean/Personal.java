/*
 * Holds the signed-in user's profile and three int balances, with getters only. Because it is
 * Serializable, it can go into an Intent extra and be read back as an equal copy.
 */
package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * The signed-in user. Serializable because MeFragment passes it as the "intent_personal" extra.
 */
public class Personal implements Serializable {

    private int user_id;
    private String avatar;
    private String nickname;
    private String mobile;
    /**
     * 0 to 5, bronze to supreme.
     */
    private int level;
    /**
     * The three balances have the same names and int type as MyProperty.UserBean, so the same JSON
     * keys fill either class.
     */
    private int take_money;
    private int give_money;
    private int shopping_money;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getLevel() {
        return level;
    }

    public int getTake_money() {
        return take_money;
    }

    public int getGive_money() {
        return give_money;
    }

    public int getShopping_money() {
        return shopping_money;
    }
}
