package com.obmelix.app.bean.event;

/**
 * Event marking a system message as read: id is the message's score_id.
 */
public class MessageEvent {

    private int id;

    public MessageEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
