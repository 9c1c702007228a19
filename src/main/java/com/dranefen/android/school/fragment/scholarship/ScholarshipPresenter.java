/*
 * Fetches scholarships for a given school id and passes them to the scholarship view. One request
 * object lives as long as the presenter, and each call overwrites its school id and sends it
 * again. A response without a body or data, or an error, leaves the view unchanged.
 */
package com.dranefen.android.school.fragment.scholarship;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.school.entity.request.GetScholarshipRequest;
import com.dranefen.android.school.entity.response.GetScholarshipResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class ScholarshipPresenter extends ScholarshipContract.Presenter {

    private GetScholarshipRequest mGetScholarshipRequest;

    public ScholarshipPresenter() {
        mGetScholarshipRequest = new GetScholarshipRequest();
    }

    @Override
    void getScholarship(String schoolId) {
        // The request object is shared, so the id from the latest call is the one sent.
        mGetScholarshipRequest.schoolId = schoolId;

        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SCHOLARSHIP, mGetScholarshipRequest), new IRequestListener() {

            @Override
            public void onSuccess(Response response) {
                GetScholarshipResponse scholarshipResponse = response.getBody(GetScholarshipResponse.class);
                if (scholarshipResponse != null && scholarshipResponse.data != null) {
                    mView.setScholarship(scholarshipResponse.data.scholarships);
                }
            }

            @Override
            public void onError(Response response) {

            }

        });
    }
}
