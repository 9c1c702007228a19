/*
 * List response wrapper holding the page info and the circles under data. On construction the
 * circles list starts empty, while page starts null.
 */
package com.dranefen.android.home.schoolmate.entity.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public class GetSchoolmateCircleResponse {
  public ResponseBody data;
  public class ResponseBody {
    public Page page;
    public ArrayList<SchoolmateCircle> schoolmateCircles =  new ArrayList<>();
  }
}
