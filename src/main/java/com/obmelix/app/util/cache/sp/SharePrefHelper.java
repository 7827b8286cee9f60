/*
 * Thin wrapper over one private SharedPreferences file, opened by name in the constructor. Each
 * getter returns its default when the key is missing, and each setter writes one value.
 */
package com.obmelix.app.util.cache.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开的一个 SharedPreferences 文件（如 "SHARE_USERINFO"、"SHARE_JSON"）的读写
 */
public class SharePrefHelper {
    private SharedPreferences sp;

    public SharePrefHelper(Context context, String name) {
        // Android hands out one shared instance per file name, so helpers opened with the same
        // name see each other's writes.
        this.sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A key stored with a different type makes the typed getters throw ClassCastException instead
     * of returning the default.
     */
    public String getSharePre(String key, String defVal) {
        return sp.getString(key, defVal);
    }

    public boolean getSharePreBoolean(String key, boolean defVal) {
        return sp.getBoolean(key, defVal);
    }

    public int getSharePreInt(String key, int defVal) {
        return sp.getInt(key, defVal);
    }

    public long getSharePreLong(String key, long defVal) {
        return sp.getLong(key, defVal);
    }

    public void setSharePre(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the value right away.
        sp.edit().putString(key, value).apply();
    }

    public void setSharePre(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void setSharePre(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void setSharePre(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
