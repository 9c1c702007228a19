/*
 * List query body; unlike the comment request, pages starts out null here.
 */
package com.dranefen.android.home.schoolmate.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetSchoolmateCircleListRequest {
  public Page pages;
  public String type;
  public String userId;
}
