/*
 * Data holder that pairs a nested GoodsInfoBean with three time Strings and an int long_time. No
 * field is parsed or checked, and unset fields stay null or 0.
 */
package com.obmelix.app.bean;

public class TSdPageBean {

    /**
     * Null until set, so callers must check it before reading goods_info fields.
     */
    private GoodsInfoBean goods_info;
    /**
     * prev_time, next_time and nexts_time are plain Strings, so any comparison or arithmetic on
     * them needs parsing first; long_time is already an int.
     */
    private String prev_time;
    private String next_time;
    private String nexts_time;
    private int long_time;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public String getPrev_time() {
        return prev_time;
    }

    public void setPrev_time(String prev_time) {
        this.prev_time = prev_time;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getNexts_time() {
        return nexts_time;
    }

    public void setNexts_time(String nexts_time) {
        this.nexts_time = nexts_time;
    }

    public int getLong_time() {
        return long_time;
    }

    public void setLong_time(int long_time) {
        this.long_time = long_time;
    }

    /**
     * Static nested, so it can be built on its own. goods_id is an int and goods_price a String,
     * the same types GoodsDetail uses for those names.
     */
    public static class GoodsInfoBean {
        private int goods_id;
        private String goods_name;
        private String logo;
        private String goods_price;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }

}
