/*
 * Wraps a user's three balances in UserBean and a list of balance changes in DetailBean. In each
 * row, order_type says which balance changed and income_expenses whether it went up or down.
 */
package com.obmelix.app.bean;

import java.util.List;

public class MyProperty {

    private UserBean user;
    /**
     * Null, not empty, when the JSON has no detail key, because Gson leaves absent fields
     * untouched.
     */
    private List<DetailBean> detail;

    public UserBean getUser() {
        return user;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class UserBean {

        private int take_money;
        private int give_money;
        private int shopping_money;

        public int getTake_money() {
            return take_money;
        }

        public int getGive_money() {
            return give_money;
        }

        public int getShopping_money() {
            return shopping_money;
        }
    }

    public static class DetailBean {

        private String remark;
        private String created_at;
        /**
         * 1 auction coins, 2 gift coins, 3 shopping coins.
         */
        private int order_type;
        /**
         * "1" income, "2" expense.
         */
        private String income_expenses;
        /**
         * Kept as text, unlike the int balances in UserBean, so it must be parsed before any
         * arithmetic.
         */
        private String price;

        public String getRemark() {
            return remark;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getIncome_expenses() {
            return income_expenses;
        }

        public String getPrice() {
            return price;
        }
    }
}
