/*
 * Comment body tied to a circle id and a comment id, with a member id but no token.
 */
package com.dranefen.android.home.schoolmate.entity.request;

public class SubmitCommentRequestBody {
  public String commentContent;
  public String commentBelongCircleId;
  public String commentBelongCommentId;
  public String memberId;
}
