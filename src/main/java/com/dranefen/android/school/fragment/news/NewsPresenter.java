/*
 * Loads a school's news list for the news view. The request object is built once, with default
 * paging and the school id parsed from the hosting detail activity, and is reused on later calls.
 * On success the response's list goes to the view; on error the view gets null and shows its
 * no-result panel.
 */
package com.dranefen.android.school.fragment.news;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.entity.request.GetSchoolNewListRequest;
import com.dranefen.android.school.entity.response.GetSchoolNewListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class NewsPresenter extends NewsContract.Presenter {

    private GetSchoolNewListRequest mSchoolNewsRequest;

    @Override
    void getSchoolNews() {
        // Built on the first call only; later calls resend the same object, so the paging and
        // school id never change.
        if (mSchoolNewsRequest == null) {
            mSchoolNewsRequest = new GetSchoolNewListRequest();
            mSchoolNewsRequest.pages = new Page().setDefault();
            // The cast throws ClassCastException if the context is some other type; a null context
            // leaves the school id unset.
            SchoolDetailActivity activity = (SchoolDetailActivity) mContext;
            if (activity != null) {
                try {
                    mSchoolNewsRequest.schoolId = Integer.parseInt(activity.mSchoolId);
                } catch (NumberFormatException ignore) {
                    // a non-numeric school id leaves the request's id unset
                }
            }
        }

        sendRequest(new RequestParameters(SchoolParameter.SCHOOL_NEWS_LIST, mSchoolNewsRequest), new IRequestListener() {

            @Override
            public void onSuccess(Response response) {
                GetSchoolNewListResponse listResponse = response.getBody(GetSchoolNewListResponse.class);
                // A response without a body or data leaves the view untouched, unlike the error
                // path.
                if (listResponse != null && listResponse.data != null) {
                    mView.setSchoolNews(listResponse.data.schoolNewList);
                }
            }

            @Override
            public void onError(Response response) {
                mView.setSchoolNews(null);
            }
        });
    }
}
