/*
 * Lists the account endpoints the network layer can call. Each entry carries a relative path, an
 * HTTP method name and a cache setting, which are read back through the IParameter getters.
 */
package com.dranefen.android.account.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum AccountParameter implements IParameter {
    /**
     * Every entry posts with the default cache setting and already has a sign=1 query in its path.
     */
    FEEDBACK("app/account/feedback?sign=1", "post", CacheConfig.DEFAULT),
    SEND_MSG("app/account/sendMsg?sign=1", "post", CacheConfig.DEFAULT),
    VERIFICATION_CODE("app/account/verificationCode?sign=1", "post", CacheConfig.DEFAULT),
    SET_PSW("app/account/setPsw?sign=1", "post", CacheConfig.DEFAULT),
    LOGIN("app/account/login?sign=1", "post", CacheConfig.DEFAULT),
    GET_USER_INFO("app/account/getInfo?sign=1", "post", CacheConfig.DEFAULT),
    ADD_FOCUS("app/account/addFocus?sign=1", "post", CacheConfig.DEFAULT);

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    AccountParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
        mRequestPath = requestPath;
        mRequestType = requestType;
        mCacheConfig = cacheConfig;
    }


    /**
     * The getters return the fields directly, so the method name is passed on exactly as written,
     * in lower case.
     */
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
