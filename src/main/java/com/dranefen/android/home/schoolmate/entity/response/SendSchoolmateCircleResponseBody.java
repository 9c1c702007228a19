/*
 * Post response wrapper whose data carries a single text field, sendResponseContent.
 */
package com.dranefen.android.home.schoolmate.entity.response;

public class SendSchoolmateCircleResponseBody {
  public ResponseBody data;
  public class ResponseBody {
    public String sendResponseContent;
  }
}
