package com.obmelix.app.bean;

import java.io.Serializable;

/**
 * The "list" rows of the message/getMessage reply are parsed into ListBean.
 */
public class MyMessageBean {

    /**
     * One system message. Serializable because SystemFragment passes it as the "obj" extra.
     */
    public static class ListBean implements Serializable {

        private int score_id;
        private int is_read;
        private MessageBean message;

        public int getScore_id() {
            return score_id;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public MessageBean getMessage() {
            return message;
        }

        public static class MessageBean implements Serializable {

            private String message_title;
            private String created_at;

            public String getMessage_title() {
                return message_title;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
