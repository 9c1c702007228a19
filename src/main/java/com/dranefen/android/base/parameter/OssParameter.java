/*
 * Describes each OSS request to the network layer through IParameter: a relative path with its
 * query, the method name and a cache setting. The getters return the constructor values unchanged.
 */
package com.dranefen.android.base.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * OSS 参数
 */
public enum OssParameter implements IParameter {
    //获取 OSS 临时授权
    GET_OSS_TOKEN("app/oss/getToken?sign=1", "post", CacheConfig.DEFAULT);

    /**
     * The method is stored as a lowercase name; the single constant uses "post".
     */
    public String mRequestPath, mRequestType;
    public CacheConfig mCacheConfig;

    OssParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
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
