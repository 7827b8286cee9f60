/*
 * Data holder for a goods item's live auction values, with a nested AuctionsBean. The accessors
 * store and return values unchanged. Unset fields default to 0 or null. Several fields share names
 * with GoodsDetail but differ in type: order_id is a String and logo is a single String here.
 * Values therefore can't be copied between the two classes without conversion.
 */
package com.obmelix.app.bean;

import java.util.List;

public class GoodsDetailSocketBean {

    private int goods_id;
    private String current;
    private String goods_name;
    private String price_markup;
    private int poundage;
    /**
     * count_down and countdown are separate fields with separate accessors; neither updates the
     * other.
     */
    private int count_down;
    private int refund_ratio;
    private int profit;
    private String goods_price;
    /**
     * A single String here, unlike the list of strings in GoodsDetail.
     */
    private String logo;
    private int bid;
    private int is_bid;
    private int bid_record;
    private int is_success;
    /**
     * real_price is an int, while goods_price, current and price_markup are Strings that need
     * parsing before any comparison with it.
     */
    private int real_price;
    private int onlookers;
    private int initial_time;
    private int is_start;
    /**
     * A String here but an int in GoodsDetail, HomeSocketBean and NewGoods, so moving the value
     * across needs conversion.
     */
    private String order_id;
    /**
     * Null until set, so chaining getAuctions().getNumber() throws NullPointerException if no
     * auctions value was ever stored.
     */
    private AuctionsBean auctions;
    private int countdown;
    /**
     * getBidder returns this stored list itself; a null list stays null.
     */
    private List<BidderBean> bidder;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public String getPrice_markup() {
        return price_markup;
    }

    public void setPrice_markup(String price_markup) {
        this.price_markup = price_markup;
    }

    public int getPoundage() {
        return poundage;
    }

    public void setPoundage(int poundage) {
        this.poundage = poundage;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public int getRefund_ratio() {
        return refund_ratio;
    }

    public void setRefund_ratio(int refund_ratio) {
        this.refund_ratio = refund_ratio;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }

    public int getBid_record() {
        return bid_record;
    }

    public void setBid_record(int bid_record) {
        this.bid_record = bid_record;
    }

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public int getReal_price() {
        return real_price;
    }

    public void setReal_price(int real_price) {
        this.real_price = real_price;
    }

    public int getOnlookers() {
        return onlookers;
    }

    public void setOnlookers(int onlookers) {
        this.onlookers = onlookers;
    }

    public int getInitial_time() {
        return initial_time;
    }

    public void setInitial_time(int initial_time) {
        this.initial_time = initial_time;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public AuctionsBean getAuctions() {
        return auctions;
    }

    public void setAuctions(AuctionsBean auctions) {
        this.auctions = auctions;
    }

    public List<BidderBean> getBidder() {
        return bidder;
    }

    public void setBidder(List<BidderBean> bidder) {
        this.bidder = bidder;
    }

    /**
     * Static nested type, so it can be created without an outer instance. It is distinct from
     * HomeSocketBean.AuctionsBean, which has no total, and the two can't be assigned to each
     * other.
     */
    public static class AuctionsBean {

        private int number;
        private int user_id;
        private int total;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
