/*
 * Holds three integer money amounts (take, give and shopping) that the constructor sets together
 * and that getters and setters read or replace one at a time, with nothing validated or combined.
 */
package com.obmelix.app.bean.event;

public class MyPropertyEvent {

    private int take_money;
    private int give_money;
    private int shopping_money;

    public MyPropertyEvent(int take_money, int give_money, int shopping_money) {
        this.take_money = take_money;
        this.give_money = give_money;
        this.shopping_money = shopping_money;
    }

    public int getTake_money() {
        return take_money;
    }

    public void setTake_money(int take_money) {
        this.take_money = take_money;
    }

    public int getGive_money() {
        return give_money;
    }

    public void setGive_money(int give_money) {
        this.give_money = give_money;
    }

    public int getShopping_money() {
        return shopping_money;
    }

    public void setShopping_money(int shopping_money) {
        this.shopping_money = shopping_money;
    }
}
