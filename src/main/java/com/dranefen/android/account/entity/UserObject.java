package com.dranefen.android.account.entity;

import java.io.Serializable;

/**
 * 用户信息。It travels in intent extras ("userInfo") and is stored as JSON under "user", so the
 * field names are the server's JSON keys.
 */
public class UserObject implements Serializable {
    public String memberId;
    public String memberNickname;
    public String memberHeadImgUrl;
    public String signature;
    /**
     * The chat token for RongIM.connect, issued for this memberId.
     */
    public String imToken;
}
