/*
 * Holds two coin amounts as Strings, set together by the constructor and changeable through
 * setters.
 */
package com.obmelix.app.bean;

public class Integral {

    private String money_coin;
    private String integral_coin;

    /**
     * Declaring this constructor removes the default no-argument one, so every instance needs both
     * values.
     */
    public Integral(String money_coin, String integral_coin) {
        this.money_coin = money_coin;
        this.integral_coin = integral_coin;
    }

    public String getMoney_coin() {
        return money_coin;
    }

    public void setMoney_coin(String money_coin) {
        this.money_coin = money_coin;
    }

    public String getIntegral_coin() {
        return integral_coin;
    }

    public void setIntegral_coin(String integral_coin) {
        this.integral_coin = integral_coin;
    }
}
