/*
 * One bidder row: avatar, nickname, city and offered price, all as strings. The price is text, so
 * comparing prices needs parsing.
 */
package com.obmelix.app.bean;

public class BidderBean {

    private String avatar;
    private String nickname;
    private String city;
    private String price;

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
}
