/*
 * One search result row: order id, logo, current price text, bidder name and bid count. is_collect
 * is an int rather than a boolean, so the JSON must carry a number there.
 */
package com.obmelix.app.bean;

public class Search {

    private int order_id;
    private String logo;
    private String current;
    private String bidder;
    private int bid;
    private int is_collect;

    public int getOrder_id() {
        return order_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getCurrent() {
        return current;
    }

    public String getBidder() {
        return bidder;
    }

    public int getBid() {
        return bid;
    }

    public int getIs_collect() {
        return is_collect;
    }
}
