/*
 * Sends the school detail, schoolmate list and major list requests for a school id and hands each
 * parsed result to the attached view. Each public method fills a request object, passes it with an
 * endpoint constant to sendRequest, and handles the reply in an anonymous listener. Only
 * successful responses with a parsed body and non-null data reach the view. The detail result is
 * also kept in mSchoolDetail, which other code reads later, so that field stays null until the
 * first detail request succeeds.
 */
package com.dranefen.android.school;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.entity.request.GetSchoolDetailRequest;
import com.dranefen.android.school.entity.request.GetSchoolMateListRequest;
import com.dranefen.android.school.entity.response.GetSchoolDetailResponse;
import com.dranefen.android.school.entity.response.GetSchoolMajorResponse;
import com.dranefen.android.school.entity.response.GetSchoolMateListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class SchoolDetailPresenter extends SchoolDetailContract.Presenter {

    //------getSchoolDetail-------
    private GetSchoolDetailRequest mSchoolDetailRequest;
    /**
     * Public so that adapters on the detail screen can read it; holds the last successfully loaded
     * detail, or null before any.
     */
    public SchoolDetail mSchoolDetail;

    @Override
    public void getSchoolDetail(String schoolId) {
        // Created once and reused, and each call overwrites schoolId, so the id from the latest
        // call is the one sent.
        if(mSchoolDetailRequest==null) mSchoolDetailRequest = new GetSchoolDetailRequest();
        mSchoolDetailRequest.schoolId = schoolId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_DETAIL, mSchoolDetailRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolDetailResponse schoolDetailResponse = response.getBody(GetSchoolDetailResponse.class);
                // Guards against an unparsable body or a response without data; in either case the
                // view is not updated and mSchoolDetail keeps its previous value.
                if(schoolDetailResponse!=null&&schoolDetailResponse.data!=null){
                    mView.setSchoolDetail(schoolDetailResponse.data);
                    // Stored after the view is updated, so code run inside setSchoolDetail still
                    // sees the previous value here.
                    mSchoolDetail = schoolDetailResponse.data;
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
    //------getSchoolDetail-------

    private GetSchoolMateListRequest mSchoolMateListRequest;
    @Override
    public void getSchoolMateList(String schoolId) {
        if(mSchoolMateListRequest==null) mSchoolMateListRequest = new GetSchoolMateListRequest();
        mSchoolMateListRequest.schoolId = schoolId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOLMATE_LIST, mSchoolMateListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMateListResponse schoolMateListResponse = response.getBody(GetSchoolMateListResponse.class);
                if(schoolMateListResponse!=null&&schoolMateListResponse.data!=null){
                    // Forwards only the nested list, which may itself be null if the data object
                    // carries none.
                    mView.setSchoolMateList(schoolMateListResponse.data.schoolmateList);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
    //------getSchoolMateList-------
    @Override
    public void getSchoolMajorList(String schoolId) {
        if(mSchoolMateListRequest==null) mSchoolMateListRequest = new GetSchoolMateListRequest();
        mSchoolMateListRequest.schoolId = schoolId;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_MAJOR_LIST, mSchoolMateListRequest), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSchoolMajorResponse schoolMajorResponse = response.getBody(GetSchoolMajorResponse.class);
                if(schoolMajorResponse!=null&&schoolMajorResponse.data!=null){
                    // Same pattern as the schoolmate list: only the nested major list is forwarded
                    // to the view.
                    mView.setSchoolMajorList(schoolMajorResponse.data.schoolMajorList);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
    //------getSchoolMajorList-------
}
