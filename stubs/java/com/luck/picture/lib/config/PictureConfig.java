// Stand-in for PictureSelector 2.x's PictureConfig (the picture picker is not rebuilt): the
// constants the app passes, plus the extra that carries the picked pictures back.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
    /** 结果 Intent 里的已选图片列表（ArrayList<LocalMedia>） */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
