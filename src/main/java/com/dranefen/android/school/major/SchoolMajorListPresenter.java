/*
 * Loads the subject-type list behind a dialog obtained from DialogFactory, and loads the majors of
 * one type without a dialog. Each successful response's list goes to the matching view setter. A
 * response lacking a body or a data field is ignored, and neither error callback touches the view.
 */
package com.dranefen.android.school.major;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.school.entity.request.GetSubjectContentRequest;
import com.dranefen.android.school.entity.request.GetSubjectTypeRequest;
import com.dranefen.android.school.entity.response.GetSubjectContentResponse;
import com.dranefen.android.school.entity.response.GetSubjectTypeResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class SchoolMajorListPresenter extends SchoolMajorListContract.Presenter {

    /**
     * Both request objects live as long as the presenter. The type request gets no fields set
     * here. The content request's subjectMajorName is overwritten on every call.
     */
    private GetSubjectTypeRequest mSubjectTypeRequest = new GetSubjectTypeRequest();
    private GetSubjectContentRequest mMajorContentRequest = new GetSubjectContentRequest();

    @Override
    public void getMajorTypeList() {
        // Unlike getMajorContentList, this call passes a dialog factory along with the request.
        sendRequestWithDialog(new RequestParameters(SchoolParameter.SCHOOL_SUBJECT_TYPE, mSubjectTypeRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSubjectTypeResponse subjectTypeResponse = response.getBody(GetSubjectTypeResponse.class);
                        if (subjectTypeResponse != null &&
                                subjectTypeResponse.data != null) {
                            // subjectTypes is forwarded as is, so the view decides how to treat an
                            // empty list.
                            mView.setMajorTypeList(subjectTypeResponse.data.subjectTypes);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }

                }, DialogFactory.getFactory());
    }

    @Override
    public void getMajorContentList(String subjectTypeName) {
        // For example, a type whose subjectName is "Engineering" sends subjectMajorName
        // "Engineering". The name is stored under the major field of this request.
        mMajorContentRequest.subjectMajorName = subjectTypeName;
        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_SUBJECT_CONTENT, mMajorContentRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSubjectContentResponse subjectContentResponse = response.getBody(GetSubjectContentResponse.class);
                        // Same guard as the type list: a missing body or data field leaves the
                        // content list unchanged.
                        if (subjectContentResponse != null &&
                                subjectContentResponse.data != null) {
                            mView.setMajorContentList(subjectContentResponse.data.schoolMajorContents);
                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                }
        );
    }
}
