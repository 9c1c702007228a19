/*
 * Response whose nested data holds the server's reply to submitted feedback.
 */
package com.dranefen.android.account.entity.response;

/**
 * 意见反馈
 */

public class FeedbackResponseBody {

    public ResponseBody data;


    public class ResponseBody{
        public String feedbackResponseContent;
    }

}
