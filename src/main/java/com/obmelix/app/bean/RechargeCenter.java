/*
 * Read-only recharge data: the int balance take_money, recharge as text, and the user's level and
 * score.
 */
package com.obmelix.app.bean;

public class RechargeCenter {

    private int take_money;
    private String recharge;
    private int level;
    /**
     * Experience within the current level.
     */
    private int score;

    public int getTake_money() {
        return take_money;
    }

    public String getRecharge() {
        return recharge;
    }

    public int getLevel() {
        return level;
    }

    public int getScore() {
        return score;
    }
}
