/*
 * Describes the home page requests to the network layer through IParameter: a relative path with
 * its query, the method name and a cache setting. Each getter returns what the constructor stored.
 */
package com.dranefen.android.home.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * 首页参数
 */
public enum MainParameter implements IParameter {
    //首页配置
    HOMEPAGE_CONFIG("app/home/config?sign=1", "post", CacheConfig.DEFAULT);

    /**
     * For the one constant, the path is "app/home/config?sign=1" and the type is "post".
     */
    public String mRequestPath, mRequestType;
    public CacheConfig mCacheConfig;

    MainParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
        this.mRequestPath = requestPath;
        this.mRequestType = requestType;
        this.mCacheConfig = cacheConfig;
    }

    @Override
    public String getRequestPath() {
        return mRequestPath;
    }

    @Override
    public String getRequestType() {
        return mRequestType;
    }

    @Override
    public CacheConfig getRequestCacheConfig() {
        return mCacheConfig;
    }
}
