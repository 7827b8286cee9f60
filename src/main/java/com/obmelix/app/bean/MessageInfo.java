/*
 * Holds one message's content behind a single read-only getter.
 */
package com.obmelix.app.bean;

public class MessageInfo {

    /**
     * HTML text.
     */
    private String message_content;

    public String getMessage_content() {
        return message_content;
    }
}
