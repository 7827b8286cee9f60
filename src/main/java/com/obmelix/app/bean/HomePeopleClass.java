/*
 * One category: an int id and its display name, read-only.
 */
package com.obmelix.app.bean;

public class HomePeopleClass {

    private int class_id;
    private String class_name;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }
}
