/*
 * Read-only bid row: the bidder's avatar, nickname and city, the price as text, and an int level
 * that callers can turn into a badge.
 */
package com.obmelix.app.bean;

public class OfferRecord {

    private String avatar;
    private String nickname;
    private String city;
    private String price;
    /**
     * 0 to 5, bronze to supreme.
     */
    private int level;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity() {
        return city;
    }

    public String getPrice() {
        return price;
    }

    public int getLevel() {
        return level;
    }
}
