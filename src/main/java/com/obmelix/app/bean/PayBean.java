package com.obmelix.app.bean;

/**
 * WeChat pay request fields, passed on to PayReq unchanged.
 */
public class PayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The PayReq packageValue, sent as "packages" since package is a Java keyword.
     */
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
