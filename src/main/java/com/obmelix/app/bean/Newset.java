/*
 * Read-only row with an order id, a logo, an update time, a nickname and three price-like strings
 * (goods_price, order_price, save). It has no setters, so values come only from field-name JSON
 * mapping.
 */
package com.obmelix.app.bean;

public class Newset {

    private int order_id;
    private String logo;
    private String updated_at;
    private String nickname;
    private String goods_price;
    private String order_price;
    private String save;

    public int getOrder_id() {
        return order_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getSave() {
        return save;
    }
}
