/*
 * Sets a password using phone number, verification code and device id.
 */
package com.dranefen.android.account.entity.request;

/**
 * 设置密码
 */

public class SetPswRequestBody {

    public String phoneNumber;
    public String psw;
    public String verificationCode;
    public String deviceId;
}
