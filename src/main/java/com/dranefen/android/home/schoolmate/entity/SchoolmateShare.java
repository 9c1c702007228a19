/*
 * Holds one share of a circle post: the sharing user, share text, owning circle id and creation
 * time.
 */
package com.dranefen.android.home.schoolmate.entity;

import com.dranefen.android.account.entity.UserObject;

import java.io.Serializable;

public class SchoolmateShare implements Serializable {
  public UserObject userDTO;
  public String schoolmateCircleShareContent;
  public Integer belongCircleId;
  public String memberId;
  public Integer id;
  public String creatTime;
}
