/*
 * Response whose nested data object carries the vertificationToken string from the server, under
 * that exact field name.
 */
package com.dranefen.android.account.entity.response;

/**
 * 验证码
 */

public class VerificationCodeResponseBody {


    /**
     * data : {"vertificationToken":"XXXX"}
     */

    public ResponseBody data;

    public class ResponseBody{
        public String vertificationToken;
    }
}
