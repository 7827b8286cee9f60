/*
 * One category tab, an int id and a display name. Both have setters, so a tab can be filled in by
 * hand as well as read.
 */
package com.obmelix.app.bean;

public class GoodsClassificationTitle {

    private int class_id;
    private String class_name;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
