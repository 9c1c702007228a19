/*
 * NetWorkServices joins the path to its base address and compares the type case-insensitively.
 */
package com.zalbenor.net.parameter;

/**
 * 接口参数：请求路径、请求方式（"post" 或 "get"）和缓存配置
 */
public interface IParameter {

    String getRequestPath();

    String getRequestType();

    CacheConfig getRequestCacheConfig();
}
