/*
 * Feedback request: the caller's token and the feedback text.
 */
package com.dranefen.android.account.entity.request;

/**
 * 意见反馈
 */

public class FeedbackRequestBody {
    public String token;
    public String feedbackContent;
}
