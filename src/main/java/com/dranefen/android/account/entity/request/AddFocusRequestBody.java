/*
 * Follow request: the acting member id and the id being followed.
 */
package com.dranefen.android.account.entity.request;

/**
 * 关注Body
 */

public class AddFocusRequestBody {
    public String memberId;
    public String focusId;
}
