/*
 * Submits a reply to either a circle post or a comment. submitComment fills a request body with
 * the target id, the user id from MemoryCatch and the text, then sends it to the submit-comment
 * endpoint. On any outcome it shows the server message and tells the view to close.
 */
package com.dranefen.android.home.schoolmate.write;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.home.schoolmate.entity.request.SubmitCommentRequestBody;
import com.dranefen.android.home.schoolmate.parameter.SchoolmateParameter;
import com.dranefen.android.storage.MemoryCatch;

/**
 * 评论发表主持
 */

public class CommentWritePresenter extends CommentWriterContract.Presenter {
    /**
     * One body instance lives as long as the presenter, and each call writes into it before
     * sending.
     */
    private SubmitCommentRequestBody mSubmitCommentRequestBody = new SubmitCommentRequestBody();

    @Override
    public void submitComment(String content, SchoolmateCircle schoolmateCircle,
                              SchoolmateCircleComment schoolmateCircleComment) {
        // The circle takes precedence: when both are given, only the circle id is set, and when
        // neither is given, no target id is written.
        if (schoolmateCircle != null) {
            mSubmitCommentRequestBody.commentBelongCircleId = schoolmateCircle.schoolmateCircleId;
        } else if (schoolmateCircleComment != null) {
            mSubmitCommentRequestBody.commentBelongCommentId = schoolmateCircleComment.schoolmateCircleCommentId;
        }
        mSubmitCommentRequestBody.memberId = MemoryCatch.getInstance().getUserId();
        mSubmitCommentRequestBody.commentContent = content;
        RequestParameters requestParameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_SUBMIT_COMMENT,
                mSubmitCommentRequestBody);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Success and error are handled alike, so the screen closes even when the server
                // rejects the comment or the request fails.
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                mView.commentFinished();
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                mView.commentFinished();
            }
        });

    }
}
