/*
 * Head list query body carrying the list type, user id and token.
 */
package com.dranefen.android.home.schoolmate.entity.request;

public class GetSchoolmateHeadListRequest {
  public String type;
  public String userId;
  public String token;
}
