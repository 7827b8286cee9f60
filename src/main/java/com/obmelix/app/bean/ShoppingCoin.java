/*
 * Data holder for a shopping_money total plus a list of DetailBean entries. Each entry has its own
 * amount, validity fields and goods data. Accessors store and return values unchanged, and unset
 * fields stay 0 or null.
 */
package com.obmelix.app.bean;

import java.util.List;

public class ShoppingCoin {

    /**
     * The top-level value is an int while DetailBean.shopping_money is a String. Nothing here
     * computes this total from the entries, and summing them would need parsing.
     */
    private int shopping_money;
    /**
     * Null until set; getDetail returns the stored list itself, not a copy.
     */
    private List<DetailBean> detail;

    public int getShopping_money() {
        return shopping_money;
    }

    public void setShopping_money(int shopping_money) {
        this.shopping_money = shopping_money;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Static nested, so entries can be built without a ShoppingCoin instance.
     */
    public static class DetailBean {

        private int detail_id;
        private String shopping_money;
        private String validity_time;
        private String goods_name;
        private String logo;
        private int goods_id;
        /**
         * validity_status is an int kept apart from validity_time; neither is derived from the
         * other.
         */
        private int validity_status;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShopping_money() {
            return shopping_money;
        }

        public void setShopping_money(String shopping_money) {
            this.shopping_money = shopping_money;
        }

        public String getValidity_time() {
            return validity_time;
        }

        public void setValidity_time(String validity_time) {
            this.validity_time = validity_time;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getDetail_id() {
            return detail_id;
        }

        public void setDetail_id(int detail_id) {
            this.detail_id = detail_id;
        }

        public int getValidity_status() {
            return validity_status;
        }

        public void setValidity_status(int validity_status) {
            this.validity_status = validity_status;
        }
    }

}
