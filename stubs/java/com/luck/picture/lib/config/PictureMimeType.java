// Stand-in for PictureSelector 2.x's PictureMimeType (the picture picker is not rebuilt).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
