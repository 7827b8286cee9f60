package com.obmelix.app.bean.event;

/**
 * Event carrying the outcome of a WeChat payment: code is the reply's errCode, 0 for success.
 */
public class PayStatusEvent {

    private int code;

    public PayStatusEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
