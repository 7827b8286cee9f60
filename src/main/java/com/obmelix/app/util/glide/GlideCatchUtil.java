/*
 * Lazily created singleton that reports the size of Glide's disk cache and clears it. The size
 * reuses DataCleanManager's folder walk and formatting.
 */
package com.obmelix.app.util.glide;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.obmelix.app.util.cache.DataCleanManager;

/**
 * Glide 磁盘缓存的大小和清理。No GlideModule applies GlideCatchConfig, so this is Glide's own
 * default cache folder (Glide.getPhotoCacheDir).
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    // 获取Glide磁盘缓存大小，如 "1.25MB"
    public String getCacheSize() {
        // Walks the whole cache folder on the calling thread, so the caller waits until every file
        // has been counted.
        return DataCleanManager.getFormatSize(DataCleanManager.getFolderSize(Glide.getPhotoCacheDir(Utils.getApp())));
    }

    // 清除Glide磁盘缓存；Glide 只允许在子线程清理，主线程调用时等清理线程结束再返回
    public boolean clearCacheDiskSelf() {
        try {
            final Glide glide = Glide.get(Utils.getApp());
            // clearDiskCache must not run on the main thread. From there the work moves to a new
            // thread, and join still blocks the main thread until that thread ends.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        glide.clearDiskCache();
                    }
                });
                thread.start();
                thread.join();
            } else {
                glide.clearDiskCache();
            }
            // true once clearing has finished without throwing; an interrupted join or any other
            // exception gives false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
