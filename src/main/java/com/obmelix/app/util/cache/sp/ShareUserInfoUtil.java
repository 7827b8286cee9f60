/*
 * Typed get and set calls over one SharePrefHelper opened with the name "SHARE_USERINFO", keyed by
 * the constants declared here. getInstance lazily builds a shared instance, while the public
 * constructor still lets callers create separate ones over the same name. Booleans, ints and
 * strings pass straight to the helper; dates are stored as epoch milliseconds through its long
 * methods.
 */
package com.obmelix.app.util.cache.sp;

import android.content.Context;

import java.util.Date;

public class ShareUserInfoUtil {
    public static final String CITY_ID       = "city_id";
    public static final String CURRENT_PHONE = "phone";
    public static final String CURRENT_TOKEN = "token";
    public static final String CURRENT_UID       = "uid";
    public static final String DISTANCE_ID   = "distance_id";
    public static final String IS_FIRST       = "is_first";
//    是否登录
    public static final String IS_LOGIN       = "is_login";

    public static final String PROVINCE_ID   = "province_id";
    /**
     * Created on the first getInstance call with that call's context; later contexts are ignored,
     * and the check is not synchronized.
     */
    static ShareUserInfoUtil   instance      = null;
    private SharePrefHelper    shareHelper;

    public ShareUserInfoUtil(Context context) {
        this.shareHelper = new SharePrefHelper(context, "SHARE_USERINFO");
    }

    public static ShareUserInfoUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUserInfoUtil(context);
        }
        return instance;
    }

    public void clearCache() {
    }

    public boolean getBoolean(String key, Boolean defVal) {
        // defVal is unboxed, so it must not be null.
        return this.shareHelper.getSharePreBoolean(key, defVal.booleanValue());
    }

    public Date getDate(String key, Date defVal) {
        // A null default becomes 0L, so a missing key with no default yields the Date at epoch
        // time 0.
        return new Date(this.shareHelper.getSharePreLong(key, defVal == null ? 0L : defVal.getTime()));
    }

    public int getInt(String key, int defVal) {
        return this.shareHelper.getSharePreInt(key, defVal);
    }

    public String getString(String key, String defVal) {
        return this.shareHelper.getSharePre(key, defVal);
    }

    public void setBoolean(String key, Boolean value) {
        this.shareHelper.setSharePre(key, value.booleanValue());
    }

    public void setDate(String key, Date date) {
        // date must not be null, since its millisecond value is what gets stored.
        this.shareHelper.setSharePre(key, date.getTime());
    }

    public void setInt(String key, int value) {
        this.shareHelper.setSharePre(key, value);
    }

    public void setString(String key, String value) {
        this.shareHelper.setSharePre(key, value);
    }
}
