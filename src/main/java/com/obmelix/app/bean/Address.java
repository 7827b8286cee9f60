package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * One row of the address list. Serializable because it is passed to ReceivingAddressActivity
 * as the "address" extra.
 */
public class Address implements Serializable {

    private int address_id;
    private String recipients;
    private String phone;
    /**
     * The region names joined by commas, for example "A,B,C".
     */
    private String mergename;
    private String addr;
    /**
     * 1 marks the default address, 0 any other.
     */
    private int is_default;

    public int getAddress_id() {
        return address_id;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getPhone() {
        return phone;
    }

    public String getMergename() {
        return mergename;
    }

    public String getAddr() {
        return addr;
    }

    public int getIs_default() {
        return is_default;
    }
}
