package com.obmelix.app.util.cache;

/**
 * 缓存对象；CommonFunction 只声明了此类型的字段，缓存目录的大小和清理见 DataCleanManager
 */
public class ACache {
}
