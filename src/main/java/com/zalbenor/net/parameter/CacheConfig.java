/*
 * The one value an IParameter returns from getRequestCacheConfig.
 */
package com.zalbenor.net.parameter;

/**
 * 缓存配置，DEFAULT 即不缓存，每次都走网络
 */
public enum CacheConfig {
    DEFAULT
}
