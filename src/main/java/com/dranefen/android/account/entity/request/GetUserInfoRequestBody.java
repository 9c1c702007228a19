/*
 * Profile lookup request naming the member whose info IMGetUserInfo fetches.
 */
package com.dranefen.android.account.entity.request;

/**
 * RequestBody，获取用户信息
 */

public class GetUserInfoRequestBody {
    public String memberId;
}
