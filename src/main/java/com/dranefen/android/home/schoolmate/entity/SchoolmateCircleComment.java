package com.dranefen.android.home.schoolmate.entity;

import com.dranefen.android.account.entity.UserObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 校友圈评论。Serializable, since a reply passes it to the comment writer as an extra.
 */
public class SchoolmateCircleComment implements Serializable {
    public String schoolmateCircleCommentId;
    public String schoolmateCircleCommentContent;
    public String creatTime;
    public UserObject user;
    /**
     * Replies to this comment; may be null or empty.
     */
    public ArrayList<SchoolmateCircleComment> subComment;
}
