/*
 * Loads admission data for the admissions tab. It reads the school id from the host
 * SchoolDetailActivity into a reused request object and sends it as a SCHOOL_ENROLL request. On
 * success, the body is parsed into GetSchoolEnrollResponse, and its data is passed to the view
 * only when present.
 */
package com.dranefen.android.school.fragment.enroll;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.entity.request.GetSchoolEnrollRequest;
import com.dranefen.android.school.entity.response.GetSchoolEnrollResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class EnrollPresenter extends EnrollContract.Presenter
{
    /**
     * One request object is reused, and schoolId is overwritten before each send.
     */
    private GetSchoolEnrollRequest mSchoolEnrollRequest = new GetSchoolEnrollRequest();

    @Override
    void getSchoolEnroll()
    {
        // The host must be SchoolDetailActivity, or this cast throws ClassCastException; a null
        // context casts to null and skips the request.
        SchoolDetailActivity activity = (SchoolDetailActivity) mContext;

        if (activity != null)
        {
            mSchoolEnrollRequest.schoolId = activity.mSchoolId;

            sendRequest(new RequestParameters(SchoolParameter.SCHOOL_ENROLL, mSchoolEnrollRequest), new IRequestListener()
            {
                @Override
                public void onSuccess(Response response)
                {
                    // getBody parses the reply into the given class; the null checks below cover a
                    // missing body or a missing data field.
                    GetSchoolEnrollResponse enrollResponse = response.getBody(GetSchoolEnrollResponse.class);

                    if (enrollResponse != null && enrollResponse.data != null)
                    {
                        // setSchoolEnroll receives the body unchanged, including its selection
                        // positions and lists.
                        mView.setSchoolEnroll(enrollResponse.data);
                    }

                }

                @Override
                public void onError(Response response)
                {

                }
            });
        }
    }
}
