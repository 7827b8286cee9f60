/*
 * Serializable data holder for one goods entry: order_id, logo, name, current, countdown, buyer,
 * is_success and bidder as a String. Accessors store and return values unchanged.
 */
package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * Being Serializable, an instance can be placed whole into an Intent or Bundle. No
 * serialVersionUID is declared, so the id is computed from the class shape, and adding or renaming
 * fields stops older serialized copies from being read.
 */
public class NewGoods implements Serializable {

    private int order_id;
    private String logo;
    private String goods_name;
    private String current;
    private int countdown;
    private int buyer;
    private int is_success;
    /**
     * A single String here, not the BidderBean list that GoodsDetail holds under the same name.
     */
    private String bidder;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getBuyer() {
        return buyer;
    }

    public void setBuyer(int buyer) {
        this.buyer = buyer;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }
}
