// Stand-in for PictureSelector 2.x's PictureFileUtils (the picture picker is not rebuilt): the
// picker's cache folder, where picked pictures are copied, and its deletion.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_cache");
    }

    /** 删除选图缓存目录里的文件 */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isFile()) f.delete();
        }
    }
}
