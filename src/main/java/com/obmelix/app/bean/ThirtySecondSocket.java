/*
 * Carries a flat record with the same 24 fields as ThirtySecond.OrderInfoBean, except that
 * order_id is a String instead of an int. It is a standalone holder with one getter and one setter
 * per field and no other logic. Nothing in it converts to or from ThirtySecond or its nested bean.
 * Unset ints read 0 and unset Strings read null.
 */
package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * Java serialization needs no extra steps here, because every field is a String or an int.
 */
public class ThirtySecondSocket implements Serializable {

    private String user_id;
    /**
     * A String, matching the outer ThirtySecond.order_id but not OrderInfoBean.order_id, which is
     * an int. Copying between this class and OrderInfoBean needs String.valueOf one way and
     * Integer.parseInt the other, and the latter throws NumberFormatException on null or
     * non-numeric text.
     */
    private String order_id;
    private int number;
    private int goods_id;
    /**
     * price_markup, start_price, max_price and order_price are text, while poundage_price is an
     * int. Numeric work on the text ones means parsing them first.
     */
    private String price_markup;
    private int level;
    private String start_price;
    private int start_people;
    private String max_price;
    private int count_down_time;
    private int acution_time;
    private int enrolment_time;
    private int count_down_long_time;
    private int count_down_time_over;
    private int end_time;
    private String order_price;
    /**
     * An int code with no meanings defined here; 0 is both a possible code and the unset default.
     */
    private int order_status;
    private int poundage_price;
    private int people_number;
    /**
     * The time fields are independent ints with no unit fixed here, and no setter checks their
     * order.
     */
    private int start_time;
    private String mobile;
    private String nickname;
    private int acution_start_time;
    /**
     * An int, while user_id is a String, so comparing the two needs a conversion first.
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

    /**
     * Accepts any int, including negative values, because no bound is enforced.
     */
    public void setStart_people(int start_people) {
        this.start_people = start_people;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    /**
     * Returns null until setOrder_id is called.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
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
