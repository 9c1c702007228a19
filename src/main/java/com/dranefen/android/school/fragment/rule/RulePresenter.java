/*
 * Fetches the current school's rules and hands them to the rule view. One request object is
 * created with the presenter and reused. Each call copies the detail activity's school id into it,
 * as the string it is, and sends it. Only a successful response with data reaches the view; an
 * error leaves the view as it was.
 */
package com.dranefen.android.school.fragment.rule;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.entity.request.GetSchoolEnrollRuleRequest;
import com.dranefen.android.school.entity.response.GetSchoolEnrollRuleResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class RulePresenter extends RuleContract.Presenter {

    private GetSchoolEnrollRuleRequest mSchoolEnrollRuleRequest;

    public RulePresenter() {
        mSchoolEnrollRuleRequest = new GetSchoolEnrollRuleRequest();
    }

    @Override
    void getSchoolRule() {
        SchoolDetailActivity activity = (SchoolDetailActivity)mContext;
        // The id is read on every call, so if the activity's id changes, the next request picks it
        // up.
        mSchoolEnrollRuleRequest.schoolId = activity.mSchoolId;

        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_ENROLL_RULE, mSchoolEnrollRuleRequest), new IRequestListener() {

            @Override
            public void onSuccess(Response response) {
                GetSchoolEnrollRuleResponse rulesResponse = response.getBody(GetSchoolEnrollRuleResponse.class);
                if (rulesResponse != null && rulesResponse.data != null) {
                    mView.setSchoolRule(rulesResponse.data.schoolRules);
                }
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
