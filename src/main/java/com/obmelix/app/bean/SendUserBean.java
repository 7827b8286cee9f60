/*
 * Read-only reply with three ints: order_id, the bids left in number, and total.
 */
package com.obmelix.app.bean;

public class SendUserBean {

    private int order_id;
    /**
     * Bids left.
     */
    private int number;
    private int total;

    public int getOrder_id() {
        return order_id;
    }

    public int getNumber() {
        return number;
    }

    public int getTotal() {
        return total;
    }
}
