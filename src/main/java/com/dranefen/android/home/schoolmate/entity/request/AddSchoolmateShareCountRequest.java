/*
 * Body for the share count and addZan calls; the presenter never sets shareContent.
 */
package com.dranefen.android.home.schoolmate.entity.request;

public class AddSchoolmateShareCountRequest {
  public String shareContent;
  public String schoolmateCircleId;
  public String memberId;
  public String token;
}
