/*
 * Holds one comment row: the poster's avatar and nickname, the creation time, the text, and the
 * goods name, current and save strings, plus an optional image list. There is no constructor or
 * setter, so fields are only filled by reflection such as Gson's key-to-field mapping.
 */
package com.obmelix.app.bean;

import java.util.List;

public class MyComment {

    private String avatar;
    private String nickname;
    private String created_at;
    private String content;
    private String goods_name;
    private String current;
    private String save;
    /**
     * Image urls; null when the comment has none.
     */
    private List<String> image;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getCurrent() {
        return current;
    }

    public String getSave() {
        return save;
    }

    public List<String> getImage() {
        return image;
    }
}
