// Stand-in for PictureSelector 2.x's LocalMedia (the picture picker is not rebuilt): one picked
// picture, Serializable so a result Intent (or a test) can carry a list of them.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String cutPath;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressPath != null;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
