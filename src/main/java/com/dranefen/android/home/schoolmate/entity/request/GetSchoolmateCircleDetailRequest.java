/*
 * Detail query body carrying the circle id plus the caller's member id and token.
 */
package com.dranefen.android.home.schoolmate.entity.request;

public class GetSchoolmateCircleDetailRequest {
  public String schoolmateCircleId;
  public String memberId;
  public String token;
}
