/*
 * Comment list query for one circle, holding a default page built at construction.
 */
package com.dranefen.android.home.schoolmate.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetCommentListRequest {
  public String schoolmateCircleId;
  public Page pages = new Page().setDefault();
}
