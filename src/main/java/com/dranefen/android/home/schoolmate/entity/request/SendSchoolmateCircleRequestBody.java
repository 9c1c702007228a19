/*
 * Body for posting a circle: its text, image URLs, and the poster's member id and token.
 */
package com.dranefen.android.home.schoolmate.entity.request;

import java.util.ArrayList;

public class SendSchoolmateCircleRequestBody {
  public String content;
  public ArrayList<String> imgUrl;
  public String memberId;
  public String token;
}
