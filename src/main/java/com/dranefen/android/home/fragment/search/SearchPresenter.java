package com.dranefen.android.home.fragment.search;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.home.request.SearchSchoolRequest;
import com.dranefen.android.home.response.GetSearchListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class SearchPresenter extends SearchContract.Presenter {

    /** The keyword of the last search; replies to earlier ones are dropped. */
    private String mKeyword;

    @Override
    public void search(final String keyword) {
        mKeyword = keyword;
        SearchSchoolRequest searchSchoolRequest = new SearchSchoolRequest();
        searchSchoolRequest.keyword = keyword;
        // The keyword is sent as the body of a SCHOOL_SEARCH request.
        RequestParameters parameters = new RequestParameters(SchoolParameter.SCHOOL_SEARCH, searchSchoolRequest);
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                if (!keyword.equals(mKeyword)) {
                    return;
                }
                GetSearchListResponse getSearchListResponse = response.getBody(GetSearchListResponse.class);
                // The list may be null or empty, and the view then hides it. Only the reply to the
                // last keyword is shown, whatever order the replies arrive in.
                mView.setSearchList(getSearchListResponse.data.schoolProfileDTOs);
            }

            // A failed search hides the results of the keyword before.
            @Override
            public void onError(Response response) {
                if (keyword.equals(mKeyword)) {
                    mView.setSearchList(null);
                }
            }
        });
    }
}
