package com.obmelix.app.internet;

import org.json.JSONObject;

/**
 *
 * 网络请求成功回调
 */
public interface NetWorkDataProcessingCallBack {
    /**
     * 网络请求成功回调
     */
    void processingData(JSONObject jsonObject, String url, boolean isExistData);
}
