/*
 * Request for a verification code for a phone number and device.
 */
package com.dranefen.android.account.entity.request;

/**
 * 发送验证码Body
 */

public class SendMsgRequestBody {

    public String phoneNumber;
    public String deviceId;
}
