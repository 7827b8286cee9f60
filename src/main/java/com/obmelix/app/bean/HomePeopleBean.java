/*
 * One goods row of a category list: order id, image, name, price as text, a count and an index,
 * all read-only. Because the price is text, it needs parsing before any arithmetic.
 */
package com.obmelix.app.bean;

public class HomePeopleBean {

    private int order_id;
    private String logo;
    private String goods_name;
    private String price;
    private int count;
    /**
     * Shown as the star rating.
     */
    private int index;

    public int getOrder_id() {
        return order_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {
        return index;
    }
}
