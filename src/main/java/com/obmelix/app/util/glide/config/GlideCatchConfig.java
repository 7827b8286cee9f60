/*
 * Holds the folder name and byte limit for Glide's disk cache.
 */
package com.obmelix.app.util.glide.config;

/**
 * Glide缓存配置类
 */
public class GlideCatchConfig {
    public static final String GLIDE_CACHE_DIR = "image_catch";//缓存文件夹的名字
    public static final int GLIDE_CACHE_SIZE = 150000000;//缓存空间的大小，单位字节
}
