package com.obmelix.app.internet;

import org.json.JSONObject;

/**
 *
 * 网络请求失败回调
 */
public interface NetWorkError {
    /**
     * 网络错误回调
     */
    void netError();

    /**
     * 网络请求
     */
    void netWork(String url, String msg, JSONObject jsonObject);
}
