package com.obmelix.app.bean;

import com.obmelix.app.internet.HttpCode;

/**
 * Addresses of the H5 pages opened in H5Activity. Each ends where the caller appends the login
 * token.
 */
public enum H5 {
    PRENTICE(HttpCode.H5_URL + "prentice.html?token="),
    SIGN(HttpCode.H5_URL + "sign.html?token=");
    private String name;

    H5(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
