package com.dranefen.android.home.schoolmate.entity;

import com.dranefen.android.account.entity.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 校友圈动态。Serializable, since it is passed to the comment writer as an extra.
 */
public class SchoolmateCircle implements Serializable {
    public String schoolmateCircleId;
    public UserObject user;
    public String schoolmateCircleContent;
    /**
     * Image URLs; null hides the image grid.
     */
    public ArrayList<String> schoolmateCircleImg;
    /**
     * The like count shown is this list's size, so it must not be null in a feed row.
     */
    public ArrayList<UserObject> schoolmateCircleZanMemberList;
    public int schoolmateCircleShare;
    /**
     * Text, not a number: it goes straight into TextView.setText.
     */
    public String schoolmateCircleCommentCount;
    public ArrayList<SchoolmateShare> schoolmateShares;
}
