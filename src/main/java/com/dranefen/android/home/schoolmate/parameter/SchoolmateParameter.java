/*
 * Lists the schoolmate-circle server endpoints. Each constant holds a relative path, an HTTP
 * method name and a cache setting. The network layer reads them through the three IParameter
 * getters when a RequestParameters is built with that constant.
 */
package com.dranefen.android.home.schoolmate.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

/**
 * 校园圈参数
 */

public enum SchoolmateParameter implements IParameter {
    //校园圈列表
    SCHOOLMATE_CIRCLE_LIST("app/schoolmateCircle/list?sign=1", "post", CacheConfig.DEFAULT),
    //校园圈头部列表
    SCHOOLMATE_CIRCLE_HEAD_LIST("app/schoolmateCircle/headList?sign=1", "post", CacheConfig.DEFAULT),
    //发送校园圈
    SCHOOLMATE_CIRCLE_SEND("app/schoolmateCircle/send?sign=1", "post", CacheConfig.DEFAULT),
    //校园圈详情
    SCHOOLMATE_CIRCLE_DETAIL("app/schoolmateCircle/detail?sign=1", "post", CacheConfig.DEFAULT),
    //分享
    SCHOOLMATE_ADD_SHARE("app/schoolmateCircle/addShareCount?sign=1", "post", CacheConfig.DEFAULT),
    //赞
    SCHOOLMATE_ADD_ZAN("app/schoolmateCircle/addZan?sign=1", "post", CacheConfig.DEFAULT),
    //评论列表
    SCHOOLMATE_COMMENT_LIST("app/schoolmateCircle/commentList?sign=1", "post", CacheConfig.DEFAULT),
    //提交评论
    SCHOOLMATE_SUBMIT_COMMENT("app/schoolmateCircle/submitComment?sign=1", "post", CacheConfig.DEFAULT);

    /**
     * Every constant passes "post" and CacheConfig.DEFAULT, and each path keeps the sign=1 query
     * part. The fields are public and not final, so assigning one changes that constant for the
     * whole process.
     */
    public String mRequestPath, mRequestType;
    public CacheConfig mCacheConfig;

    SchoolmateParameter(String requestPath, String requestType,CacheConfig cacheConfig) {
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
