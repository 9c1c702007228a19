/*
 * Fetches the famous-school list with a SCHOOL_FAMOUS request that carries no parameters. It
 * parses the response body into GetFamousSchoolListResponse and passes its schoolProfileDTOs list
 * to the view's setSchoolList.
 */
package com.dranefen.android.school;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.home.response.GetFamousSchoolListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class FamousSchoolPresenter extends FamousSchoolContract.Presenter {

    @Override
    public void getSchoolList() {
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_FAMOUS, null), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetFamousSchoolListResponse schoolListResponse = response.getBody(GetFamousSchoolListResponse.class);

                mView.setSchoolList(schoolListResponse.data.schoolProfileDTOs);
            }

            // Errors are not passed to the view, so the list keeps what it showed before.
            @Override
            public void onError(Response response) {

            }
        });
    }
}
