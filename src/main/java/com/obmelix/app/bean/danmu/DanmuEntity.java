package com.obmelix.app.bean.danmu;

import com.orzangleli.xdanmuku.Model;

/**
 * One danmaku line. The type inherited from Model picks the layout in DanmuAdapter: 0 plain
 * text, 1 the framed line with the user's avatar and level badge.
 */
public class DanmuEntity extends Model {

    private String content;
    private String userAvatar;
    /**
     * 0 to 5, bronze to supreme.
     */
    private int userLevel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
}
