/*
 * Fetches one major's detail from the school service by id and passes its SchoolMajor to the view.
 * No loading dialog is used here.
 */
package com.dranefen.android.school.major;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.school.entity.request.GetSchoolMajorDetailRequest;
import com.dranefen.android.school.entity.response.GetSchoolMajorDetailResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class SchoolMajorDetailPresenter extends SchoolMajorDetailContract.Presenter {

    /**
     * One request object is reused. Each call overwrites majorId on it before sending.
     */
    private GetSchoolMajorDetailRequest mMajorDetailRequest = new GetSchoolMajorDetailRequest();

    @Override
    public void getMajorDetail(int majorId) {
        mMajorDetailRequest.majorId = majorId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_MAJOR_DETAIL, mMajorDetailRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSchoolMajorDetailResponse majorDetailResponse =
                                response.getBody(GetSchoolMajorDetailResponse.class);
                        // A missing body or a missing data field skips the view entirely. A
                        // present data field may still carry a null schoolMajor, which the view
                        // ignores.
                        if (majorDetailResponse != null &&
                                majorDetailResponse.data != null) {
                            mView.setMajorDetail(majorDetailResponse.data.schoolMajor);
                        }
                    }
                    // Failures produce no view update, so the screen keeps its current text.
                    @Override
                    public void onError(Response response) {

                    }
                }
        );
    }
}
