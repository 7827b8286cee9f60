/*
 * Gives each of eleven constants a Chinese text label, set by its constructor and returned by
 * getName.
 */
package com.obmelix.app.bean;

public enum WebTitle {
    NOVICE_GUIDE("新手指南"),
    PROBLEM("常见问题"),
    SERVICE_CENTER("客服中心"),
    SERVICE_AGREEMENT("服务协议"),
    AUCTIONEER("拍卖师主页"),
    MESSAGE_INFO("消息详情"),
    WHAT_COIN("什么是拍币/赠币/购物币？"),
    SHITU("师徒收益"),
    SIGN("每日签到"),
    SC("新人首充"),
    ABOUT("关于我们");
    private String name;

    WebTitle(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are single shared instances, so this changes the label for every user of that
     * constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
