/*
 * One order row of the my-auction lists: its ids, goods image and name, prices kept as text, the
 * bidder, bid and countdown, payment and order status, a sort value and lottery text. Only
 * current, bid and countdown have setters, so those are the values a list can change on a row in
 * place; every other field stays as loaded.
 */
package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * One order of the my-auction lists. Serializable because MyAuctionedAdapter passes it to
 * PublishCommentActivity as the "myAuction" extra.
 */
public class MyAuction implements Serializable {

    private int order_id;
    private int goods_id;
    private int detail_id;
    private int order_type;
    private String logo;
    private String goods_name;
    private String market_price;
    private String current;
    private String bidder;
    /**
     * An int kept beside the text bidder field; setBid changes only this value.
     */
    private int bid;
    /**
     * Has a setter so a running list can lower it without a reload. Nothing here stops it from
     * going below zero.
     */
    private int countdown;
    private String save;
    private String shopping_money;
    /**
     * Numeric text; the adapters parse it.
     */
    private String pay_status;
    /**
     * Numeric text; the adapters parse it.
     */
    private String status;
    private int sort;
    private String lottery;

    public int getOrder_id() {
        return order_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMarket_price() {
        return market_price;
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

    public String getSave() {
        return save;
    }

    public String getShopping_money() {
        return shopping_money;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getStatus() {
        return status;
    }

    public int getSort() {
        return sort;
    }

    public String getLottery() {
        return lottery;
    }
}
