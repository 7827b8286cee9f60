/*
 * Measures and deletes folder trees on disk. getFolderSize sums file lengths recursively,
 * getFormatSize turns that byte count into text, deleteFolderFile removes a tree children-first,
 * and cleanApplicationData applies it to the app's own storage folders.
 */
package com.obmelix.app.util.cache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存目录的大小统计与清理
 */
public class DataCleanManager {

    /**
     * 文件夹（含子文件夹）里所有文件的字节数；不存在时为 0
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or a missing path, so a file passed in counts
        // its own length and a missing path counts 0.
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数转成可读的大小，如 0B、512.00KB、1.50MB、2.00GB
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 at most three times. For example, 1572864 bytes becomes 1536 KB, then
        // 1.5, and prints as 1.50MB; anything larger stays in GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        if (i == 0) {
            // Below 1024 the fraction is dropped, so 512.7 prints as 512B.
            return (long) size + units[0];
        }
        return new BigDecimal(size).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    /**
     * 删除 filePath 下的所有文件和文件夹；deleteThisPath 为 true 时连同 filePath 本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children go first because File.delete fails on a directory that is not empty.
                deleteFolderFile(f.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * 清除本应用的数据：内部和外部缓存、数据库、SharedPreferences、files，以及 filepath 里给出的目录
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        // false empties each folder but keeps the folder itself.
        deleteFolderFile(context.getCacheDir().getPath(), false);
        if (context.getExternalCacheDir() != null) {
            deleteFolderFile(context.getExternalCacheDir().getPath(), false);
        }
        // databases and shared_prefs sit beside files in the app's data folder, so they are found
        // from the parent of getFilesDir.
        deleteFolderFile(new File(context.getFilesDir().getParent(), "databases").getPath(), false);
        deleteFolderFile(new File(context.getFilesDir().getParent(), "shared_prefs").getPath(), false);
        deleteFolderFile(context.getFilesDir().getPath(), false);
        for (String path : filepath) {
            deleteFolderFile(path, false);
        }
    }
}
