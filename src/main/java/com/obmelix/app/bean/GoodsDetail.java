/*
 * Plain data holder for one goods item with its auction and order values. Every field has a getter
 * and setter that store and return the value as given, with no checks or conversion. Unset fields
 * keep Java defaults: 0 for int and null for String and List, so callers must handle null text and
 * null lists. market_price, goods_price, start_price, price_markup and current are Strings, so any
 * arithmetic on them needs parsing first.
 */
package com.obmelix.app.bean;

import java.util.List;

public class GoodsDetail {

    private int goods_id;
    private String goods_name;
    private String market_price;
    private String goods_price;
    private String start_price;
    private String price_markup;
    private int poundage;
    private int refund_ratio;
    private String subtitle;
    /**
     * count_down and countdown further down are two independent fields with their own accessors;
     * setting one leaves the other unchanged.
     */
    private int count_down;
    private String disparity_buy;
    private String content;
    private int auction_id;
    /**
     * collect and is_collect are likewise separate ints that no accessor keeps in step.
     */
    private int collect;
    private int profit;
    private int order_id;
    private int order_status;
    /**
     * is_bid, bid and bid_record are three separate ints; none is derived from another.
     */
    private int is_bid;
    private int bid;
    private int bid_record;
    private int is_success;
    private String current;
    private int countdown;
    private int is_collect;
    private int is_trusteeship;
    /**
     * bidders is a plain int stored apart from the bidder list, so nothing here makes it equal
     * bidder.size().
     */
    private int bidders;
    /**
     * logo is a list of strings here. In GoodsDetailSocketBean, NewGoods and the nested beans it
     * is a single String.
     */
    private List<String> logo;
    /**
     * Holds BidderBean elements, the same type GoodsDetailSocketBean uses, while HomeSocketBean
     * and NewGoods keep bidder as one String.
     */
    private List<BidderBean> bidder;
    /**
     * The element type is left open, so callers can read elements only as Object and must cast.
     * setComment accepts a list of any element type.
     */
    private List<?> comment;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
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

    public int getRefund_ratio() {
        return refund_ratio;
    }

    public void setRefund_ratio(int refund_ratio) {
        this.refund_ratio = refund_ratio;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getCount_down() {
        return count_down;
    }

    public void setCount_down(int count_down) {
        this.count_down = count_down;
    }

    public String getDisparity_buy() {
        return disparity_buy;
    }

    public void setDisparity_buy(String disparity_buy) {
        this.disparity_buy = disparity_buy;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAuction_id() {
        return auction_id;
    }

    public void setAuction_id(int auction_id) {
        this.auction_id = auction_id;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getIs_bid() {
        return is_bid;
    }

    public void setIs_bid(int is_bid) {
        this.is_bid = is_bid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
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

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<String> getLogo() {
        return logo;
    }

    public void setLogo(List<String> logo) {
        this.logo = logo;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it show up in this
     * object.
     */
    public List<BidderBean> getBidder() {
        return bidder;
    }

    public void setBidder(List<BidderBean> bidder) {
        this.bidder = bidder;
    }

    public List<?> getComment() {
        return comment;
    }

    public void setComment(List<?> comment) {
        this.comment = comment;
    }

    public int getIs_trusteeship() {
        return is_trusteeship;
    }

    public void setIs_trusteeship(int is_trusteeship) {
        this.is_trusteeship = is_trusteeship;
    }

    public int getBidders() {
        return bidders;
    }

    public void setBidders(int bidders) {
        this.bidders = bidders;
    }

}
