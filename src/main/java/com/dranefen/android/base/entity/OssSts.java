/*
 * Temporary OSS credentials: key id, secret and security token together.
 */
package com.dranefen.android.base.entity;

/**
 * OSS 临时授权
 */
public class OssSts {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
