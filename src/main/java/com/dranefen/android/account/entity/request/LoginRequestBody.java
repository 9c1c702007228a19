/*
 * Login request carrying a phone number and a password.
 */
package com.dranefen.android.account.entity.request;

/**
 * Login Request Body.
 */

public class LoginRequestBody {
    public String phoneNumber;
    public String psw;
}
