/*
 * Head list response wrapper. mUserList holds user objects and starts as an empty list rather than
 * null.
 */
package com.dranefen.android.home.schoolmate.entity.response;

import com.dranefen.android.account.entity.UserObject;

import java.util.ArrayList;

public class GetSchoolmateHeadListResponse {
  public ResponseBody data;
  public class ResponseBody {
    public ArrayList<UserObject> mUserList =  new ArrayList<>();
  }
}
