package com.obmelix.app.bean;

public class AddressDetail {

    private String recipients;
    private String phone;
    /**
     * The region names joined by commas, for example "A,B,C".
     */
    private String region;
    /**
     * The id of the third-level area the region ends with.
     */
    private int area;
    private String addr;
    private int is_default;

    public String getRecipients() {
        return recipients;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public int getArea() {
        return area;
    }

    public String getAddr() {
        return addr;
    }

    public int getIs_default() {
        return is_default;
    }
}
