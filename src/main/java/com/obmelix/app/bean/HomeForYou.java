/*
 * One recommended goods card: image, name and start price kept as text, read through getters only.
 */
package com.obmelix.app.bean;

public class HomeForYou {

    private String logo;
    private String goods_name;
    private String start_price;

    public String getLogo() {
        return logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getStart_price() {
        return start_price;
    }
}
