/*
 * Wraps the comment list inside a nested data object. The list field has no initializer, so it
 * stays null unless a value is assigned.
 */
package com.dranefen.android.home.schoolmate.entity.response;

import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public class GetCommentListResponse {
  public ResponseBody data;
  public class ResponseBody {
    public ArrayList<SchoolmateCircleComment> schoolmateComments;
  }
}
