/*
 * Small data holder for an auction update: order_id, current, is_success, countdown, a bidder
 * String and a bidders count, plus a nested AuctionsBean. Accessors store and return values
 * unchanged, and unset fields stay 0 or null.
 */
package com.obmelix.app.bean;

public class HomeSocketBean {

    private int order_id;
    private String current;
    private int is_success;
    private AuctionsBean auctions;
    private int countdown;
    /**
     * bidder is one String here, not the BidderBean list used in GoodsDetail and
     * GoodsDetailSocketBean.
     */
    private String bidder;
    private int bidders;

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

    public AuctionsBean getAuctions() {
        return auctions;
    }

    public void setAuctions(AuctionsBean auctions) {
        this.auctions = auctions;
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

    /**
     * This nested type is separate from GoodsDetailSocketBean.AuctionsBean and holds only user_id
     * and number.
     */
    public static class AuctionsBean {

        private int user_id;
        private int number;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

}
