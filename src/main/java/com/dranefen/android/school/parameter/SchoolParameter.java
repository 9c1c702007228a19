/*
 * Defines the school and major endpoints as enum constants. Each constant carries a relative
 * request path, an HTTP method string and a cache setting, and the IParameter getters expose them
 * so a request can be built from one constant. Every constant uses CacheConfig.DEFAULT, and every
 * one except SCHOOL_FAMOUS uses "post".
 */
package com.dranefen.android.school.parameter;

import com.zalbenor.net.parameter.CacheConfig;
import com.zalbenor.net.parameter.IParameter;

public enum SchoolParameter implements IParameter {
    /** 院校列表 */
    SCHOOL_LIST("app/school/list?sign=1", "post", CacheConfig.DEFAULT),
    /** 院校详情 */
    SCHOOL_DETAIL("app/school/detail", "post", CacheConfig.DEFAULT),
    /** 校友列表 */
    SCHOOLMATE_LIST("app/school/schoolmate", "post", CacheConfig.DEFAULT),
    /** 校友详情 */
    SCHOOLMATE_DETAIL("app/school/schoolmateDetail", "post", CacheConfig.DEFAULT),
    /** 专业列表 */
    SCHOOL_MAJOR_LIST("app/school/majorList", "post", CacheConfig.DEFAULT),
    /** 专业详情 */
    SCHOOL_MAJOR_DETAIL("app/school/majorDetail", "post", CacheConfig.DEFAULT),
    /** 搜索院校 */
    SCHOOL_SEARCH("app/school/search", "post", CacheConfig.DEFAULT),
    /** 名校列表 */
    SCHOOL_FAMOUS("app/school/famous?sign=1", "get", CacheConfig.DEFAULT),
    /** 院校筛选列表 */
    SCHOOL_FILTER("app/school/filter?sign=1", "post", CacheConfig.DEFAULT),
    /** 最新新闻列表 */
    SCHOOL_NEWS_LIST("app/school/newsList?sign=1", "post", CacheConfig.DEFAULT),
    /** 获取录取分数线 */
    SCHOOL_ENROLL("app/school/enroll?sign=1", "post", CacheConfig.DEFAULT),
    /** 招生简章 */
    SCHOOL_ENROLL_RULE("app/school/enrollRule?sign=1", "post", CacheConfig.DEFAULT),
    /**
     * 获取奖学金政策
     */
    SCHOOL_SCHOLARSHIP("/app/school/scholarship?sign=1", "post", CacheConfig.DEFAULT),
    /**
     * 选科
     */
    SCHOOL_SUBJECT_TYPE("/app/major/subjectType?sign=1", "post", CacheConfig.DEFAULT),

    SCHOOL_SUBJECT_CONTENT("/app/major/subjectContent?sign=1", "post", CacheConfig.DEFAULT),;

    public String mRequestPath;
    public String mRequestType;
    public CacheConfig mCacheConfig;

    /**
     * Stores the three values from each constant's declaration, which the getters below read back.
     */
    SchoolParameter(String requestPath, String requestType, CacheConfig cacheConfig) {
        this.mRequestPath = requestPath;
        this.mRequestType = requestType;
        this.mCacheConfig = cacheConfig;
    }

    @Override
    public String getRequestPath() {
        return this.mRequestPath;
    }

    @Override
    public String getRequestType() {
        return this.mRequestType;
    }

    @Override
    public CacheConfig getRequestCacheConfig() {
        return mCacheConfig;
    }
}
