package com.obmelix.app.bean.event;

/**
 * Event from a 30-second auction page: code 0 while the user is enrolled there, 1 after the
 * enrolment is cancelled. ThirtySecondAuctionActivity locks page scrolling on 0 and frees it on 1.
 */
public class ThirtySecondEvent {

    private int code;

    public ThirtySecondEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
