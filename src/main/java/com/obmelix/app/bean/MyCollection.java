/*
 * Holds one collected auction item read from JSON by field name. order_id, goods_id, logo and
 * goods_name have only getters and keep the values they were parsed with.
 */
package com.obmelix.app.bean;

public class MyCollection {

    private int order_id;
    private int goods_id;
    private String logo;
    private String goods_name;
    private String current;
    private int bid;
    private int countdown;

    public int getOrder_id() {
        return order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCurrent() {
        return current;
    }

    /**
     * current, bid and countdown are the only fields with setters, so a held item can be updated
     * in place without parsing it again.
     */
    public void setCurrent(String current) {
        this.current = current;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }
}
