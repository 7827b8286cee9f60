/*
 * Wraps a single integer shopping_money amount, which the constructor sets and the getter and
 * setter read or replace.
 */
package com.obmelix.app.bean.event;

public class ShoppingCoinEvent {

    private int shopping_money;

    public ShoppingCoinEvent(int shopping_money) {
        this.shopping_money = shopping_money;
    }

    public int getShopping_money() {
        return shopping_money;
    }

    public void setShopping_money(int shopping_money) {
        this.shopping_money = shopping_money;
    }
}
