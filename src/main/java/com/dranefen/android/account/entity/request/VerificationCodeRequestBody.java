/*
 * Submits a phone number's verification code along with the device id.
 */
package com.dranefen.android.account.entity.request;

/**
 * 验证码
 */

public class VerificationCodeRequestBody {
    public String phoneNumber;
    public String verificationCode;
    public String deviceId;
}
