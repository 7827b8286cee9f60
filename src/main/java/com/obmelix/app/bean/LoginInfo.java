/*
 * The result of a login: the user id, the token and the avatar address, read-only.
 */
package com.obmelix.app.bean;

public class LoginInfo {

    private int id;
    private String token;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getAvatar() {
        return avatar;
    }
}
