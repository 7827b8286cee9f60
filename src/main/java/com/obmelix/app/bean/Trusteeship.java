/*
 * Holds a record of display and bid values and pairs its countdown value with the device's
 * monotonic clock reading taken when the countdown was stored. A reader can subtract
 * getCountdownAt() from SystemClock.elapsedRealtime() to get the milliseconds passed since then.
 * For example, a stamp of 10000 and a current reading of 13500 give 3500 ms. Every other accessor
 * reads or writes one field without checks.
 */
package com.obmelix.app.bean;

import android.os.SystemClock;

public class Trusteeship {

    private String current;
    private String goods_name;
    private int countdown;
    // When countdown was read or set (SystemClock.elapsedRealtime()).
    private transient long countdownAt = SystemClock.elapsedRealtime();
    private String bidder;
    private int order_id;
    private int bid;
    private AuctionsBean auctions;
    private int bidders;
    private String logo;
    private int is_success;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
        // The stamp is taken right after storing the value so the pair is refreshed together.
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
        // difference stays valid if the device time is changed.
        this.countdownAt = SystemClock.elapsedRealtime();
    }

    /**
     * No setter exists. Besides setCountdown, the only write is the field initializer, so an
     * object whose countdown is never set carries its construction time.
     */
    public long getCountdownAt() {
        return countdownAt;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public AuctionsBean getAuctions() {
        return auctions;
    }

    public void setAuctions(AuctionsBean auctions) {
        this.auctions = auctions;
    }

    public int getBidders() {
        return bidders;
    }

    public void setBidders(int bidders) {
        this.bidders = bidders;
    }

    /**
     * Two independent ints, total and frequency, with nothing relating one to the other.
     */
    public static class AuctionsBean {

        private int total;
        private int frequency;

        public int getFrequency() {
            return frequency;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
