/*
 * Fetches a circle's comment list and passes it to the view. The request object and the last
 * circle are kept across calls. As a result, a call with a null circle reuses the stored circle id
 * and whatever paging cleanPages last set.
 */
package com.dranefen.android.home.schoolmate.fragment;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.request.GetCommentListRequest;
import com.dranefen.android.home.schoolmate.entity.response.GetCommentListResponse;
import com.dranefen.android.home.schoolmate.parameter.SchoolmateParameter;

public class CommentPresenter extends CommentContract.Presenter {

    private GetCommentListRequest mGetCommentListRequest = new GetCommentListRequest();

    private SchoolmateCircle mSchoolmateCircle;

    @Override
    void getCommentList(final SchoolmateCircle schoolmateCircleDetail) {

        // A null argument keeps the circle from an earlier call, so the first call must pass a
        // non-null circle.
        if (schoolmateCircleDetail != null) {
            mSchoolmateCircle = schoolmateCircleDetail;
        }

        mGetCommentListRequest.schoolmateCircleId = mSchoolmateCircle.schoolmateCircleId;

        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_COMMENT_LIST, mGetCommentListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetCommentListResponse commentListResponse = response.getBody(GetCommentListResponse.class);
                if (commentListResponse != null && commentListResponse.data != null) {
                    // toBottom comes from the argument: a call with a circle gives false, and a
                    // call with null gives true. A response with no body or no data never reaches
                    // the view.
                    mView.setSchoolmateComment(commentListResponse.data.schoolmateComments, schoolmateCircleDetail == null);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });

    }

    @Override
    void cleanPages() {
        // Replaces the paging with a fresh default Page, which the next getCommentList sends.
        mGetCommentListRequest.pages = new Page().setDefault();
    }


}
