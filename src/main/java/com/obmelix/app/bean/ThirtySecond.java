/*
 * Holds one record of text and number values, plus an optional nested order record and a list of
 * image strings. It has no logic beyond getters and setters. Each accessor reads or writes exactly
 * one field, so no value is checked, derived or kept in step with another. The nested
 * OrderInfoBean repeats several outer fields (goods_id, the price texts, people counts, countdown
 * values) as separate copies, and setting one side never updates the other. Unset int fields read
 * as 0, and unset String, list and object fields read as null.
 */
package com.obmelix.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object needs every non-transient field value to be serializable when
 * it is written. Strings and ints are. order_info is, because OrderInfoBean implements
 * Serializable. goods_images_list holds whatever List implementation was set, and that
 * implementation must itself be serializable or writing this object throws
 * NotSerializableException.
 */
public class ThirtySecond implements Serializable {

    private int goods_id;
    private int id;
    private String goods_name;
    private int order_sort;
    /**
     * count_down_time and count_down_time_over are independent ints with no unit fixed here, and
     * neither setter adjusts the other.
     */
    private int count_down_time;
    /**
     * This is a String here but an int in OrderInfoBean. Matching it against
     * order_info.getOrder_id() needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String order_id;
    private int count_down_time_over;
    private String logo;
    /**
     * goods_price, max_price, start_price and price_markup are stored as text. Arithmetic on them
     * means parsing first, and the default null fails to parse.
     */
    private String goods_price;
    private String max_price;
    private String start_price;
    /**
     * Unlike the text price fields, poundage_price is an int, so it holds whole numbers only and
     * reads 0 when unset.
     */
    private int poundage_price;
    private int start_people;
    private String price_markup;
    private int people_number;
    private int refund_ratio;
    /**
     * Stays null until setOrder_info is called, so callers must check it before reading nested
     * values or they get a NullPointerException.
     */
    private OrderInfoBean order_info;
    /**
     * Null until set; nothing creates an empty list by default.
     */
    private List<String> goods_images_list;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public int getRefund_ratio() {
        return refund_ratio;
    }

    public void setRefund_ratio(int refund_ratio) {
        this.refund_ratio = refund_ratio;
    }

    public int getOrder_sort() {
        return order_sort;
    }

    public void setOrder_sort(int order_sort) {
        this.order_sort = order_sort;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getCount_down_time_over() {
        return count_down_time_over;
    }

    public void setCount_down_time_over(int count_down_time_over) {
        this.count_down_time_over = count_down_time_over;
    }

    public int getPoundage_price() {
        return poundage_price;
    }

    public void setPoundage_price(int poundage_price) {
        this.poundage_price = poundage_price;
    }

    public String getPrice_markup() {
        return price_markup;
    }

    public void setPrice_markup(String price_markup) {
        this.price_markup = price_markup;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStart_people() {
        return start_people;
    }

    public void setStart_people(int start_people) {
        this.start_people = start_people;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public int getCount_down_time() {
        return count_down_time;
    }

    public void setCount_down_time(int count_down_time) {
        this.count_down_time = count_down_time;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Returns the stored nested object itself, so calling its setters changes what this bean
     * holds.
     */
    public OrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBean order_info) {
        this.order_info = order_info;
    }
    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public List<String> getGoods_images_list() {
        return goods_images_list;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show
     * through getGoods_images_list.
     */
    public void setGoods_images_list(List<String> goods_images_list) {
        this.goods_images_list = goods_images_list;
    }

    /**
     * Static nested, so it holds no reference to an enclosing ThirtySecond and can be built and
     * serialized on its own. It implements Serializable so the outer order_info field can be
     * written.
     */
    public static class OrderInfoBean implements Serializable {

        private String user_id;
        /**
         * An int here, unlike the outer String order_id, so it can only hold values up to
         * 2147483647 and cannot carry non-digit text.
         */
        private int order_id;
        private int number;
        private int goods_id;
        private String price_markup;
        private int level;
        private String start_price;
        private int start_people;
        private String max_price;
        /**
         * Each time value below is an independent int with no unit or epoch fixed by this class.
         * No setter checks one against another, for example start_time against end_time.
         */
        private int count_down_time;
        private int acution_time;
        private int enrolment_time;
        private int count_down_long_time;
        private int count_down_time_over;
        private int end_time;
        private String order_price;
        /**
         * A bare int code whose values are not defined in this class. Note that 0 is also what an
         * unset field reads, so the two cases look the same.
         */
        private int order_status;
        private int poundage_price;
        private int people_number;
        private int start_time;
        private String mobile;
        private String nickname;
        private int acution_start_time;
        /**
         * An int, while user_id is text, so comparing the two needs a conversion such as
         * Integer.parseInt(user_id) first.
         */
        private int last_user_id;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public int getCount_down_time() {
            return count_down_time;
        }

        public void setCount_down_time(int count_down_time) {
            this.count_down_time = count_down_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStart_price() {
            return start_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public String getPrice_markup() {
            return price_markup;
        }

        public void setPrice_markup(String price_markup) {
            this.price_markup = price_markup;
        }

        public int getPeople_number() {
            return people_number;
        }

        public void setPeople_number(int people_number) {
            this.people_number = people_number;
        }

        public int getAcution_start_time() {
            return acution_start_time;
        }

        public void setAcution_start_time(int acution_start_time) {
            this.acution_start_time = acution_start_time;
        }

        public int getCount_down_long_time() {
            return count_down_long_time;
        }

        public void setCount_down_long_time(int count_down_long_time) {
            this.count_down_long_time = count_down_long_time;
        }

        public int getCount_down_time_over() {
            return count_down_time_over;
        }

        public void setCount_down_time_over(int count_down_time_over) {
            this.count_down_time_over = count_down_time_over;
        }

        public String getOrder_price() {
            return order_price;
        }

        public void setOrder_price(String order_price) {
            this.order_price = order_price;
        }

        public int getPoundage_price() {
            return poundage_price;
        }

        public void setPoundage_price(int poundage_price) {
            this.poundage_price = poundage_price;
        }

        public int getStart_people() {
            return start_people;
        }

        public void setStart_people(int start_people) {
            this.start_people = start_people;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public int getOrder_id() {
            return order_id;
        }

        /**
         * Takes an int, whereas the outer ThirtySecond.setOrder_id takes a String, so a value
         * cannot be passed between the two without converting it.
         */
        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getEnrolment_time() {
            return enrolment_time;
        }

        public void setEnrolment_time(int enrolment_time) {
            this.enrolment_time = enrolment_time;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getAcution_time() {
            return acution_time;
        }

        public void setAcution_time(int acution_time) {
            this.acution_time = acution_time;
        }

        public int getLast_user_id() {
            return last_user_id;
        }

        public void setLast_user_id(int last_user_id) {
            this.last_user_id = last_user_id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
