/*
 * One auction row in a goods category list: order id, image, name, current price, bidder, buyer
 * count, countdown and a success flag. Only current, buyer, countdown and is_success have setters,
 * so a list can change just those on a row in place while the rest stay as loaded.
 */
package com.obmelix.app.bean;

public class GoodsClassification {

    private int order_id;
    private String logo;
    private String goods_name;
    private String current;
    private String bidder;
    private int buyer;
    /**
     * A plain int; nothing here keeps it from going below zero.
     */
    private int countdown;
    private int is_success;

    public int getOrder_id() {
        return order_id;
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

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getBidder() {
        return bidder;
    }

    public int getBuyer() {
        return buyer;
    }

    public void setBuyer(int buyer) {
        this.buyer = buyer;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }
}
