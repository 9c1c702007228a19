/*
 * Detail response wrapper. schoolmateCircle starts as an empty object, so the presenter checks
 * only the body and data for null.
 */
package com.dranefen.android.home.schoolmate.entity.response;

import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

public class GetSchoolmateCircleDetailResponse {
  public ResponseBody data;
  public class ResponseBody {
    public SchoolmateCircle schoolmateCircle = new SchoolmateCircle();
  }
}
