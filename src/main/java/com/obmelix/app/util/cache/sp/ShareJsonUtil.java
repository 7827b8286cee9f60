/*
 * Stores and reads strings, meant for JSON text, under keys through a SharePrefHelper opened with
 * the name "SHARE_JSON", with defVal passed through as the fallback on reads.
 */
package com.obmelix.app.util.cache.sp;

import android.content.Context;

public class ShareJsonUtil {
    private SharePrefHelper shareHelper;

    public ShareJsonUtil(Context context) {
        this.shareHelper = new SharePrefHelper(context, "SHARE_JSON");
    }

    public String getJsonString(String key, String defVal) {
        return this.shareHelper.getSharePre(key, defVal);
    }

    public void setJsonString(String key, String content) {
        this.shareHelper.setSharePre(key, content);
    }
}
