/*
 * Carries one update about an order as a mutable holder: its id, a current value kept as text, an
 * integer success flag, a countdown, a bidder name and a bidder count. The constructor sets all
 * six fields at once, and each getter or setter reads or replaces one of them, with no checking or
 * derived values.
 */
package com.obmelix.app.bean.event;

public class HomeEvent {

    private int order_id;
    private String current;
    /**
     * is_success is stored as an int, so any integer is accepted, and this class gives no
     * particular value a meaning.
     */
    private int is_success;
    private int countdown;
    private String bidder;
    private int bidders;

    public HomeEvent(int order_id, String current, int is_success, int countdown, String bidder, int bidders) {
        this.order_id = order_id;
        this.current = current;
        this.is_success = is_success;
        this.countdown = countdown;
        this.bidder = bidder;
        this.bidders = bidders;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public int getBidders() {
        return bidders;
    }

    public void setBidders(int bidders) {
        this.bidders = bidders;
    }
}
