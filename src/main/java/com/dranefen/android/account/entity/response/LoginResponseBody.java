/*
 * Response whose nested data carries a UserObject. IMGetUserInfo also parses its profile lookups
 * with this class.
 */
package com.dranefen.android.account.entity.response;

import com.dranefen.android.account.entity.UserObject;

/**
 * Login Response Body.
 */

public class LoginResponseBody {

    public ResponseBody data;


    public class ResponseBody{

        public UserObject userObject;

    }

}
