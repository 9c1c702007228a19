package com.dranefen.android.home.fragment.search;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.home.request.SearchSchoolRequest;
import com.dranefen.android.home.response.GetSearchListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void search(String keyword) {
        SearchSchoolRequest searchSchoolRequest = new SearchSchoolRequest();
        searchSchoolRequest.keyword = keyword;
        // The keyword is sent as the body of a SCHOOL_SEARCH request.
        RequestParameters parameters = new RequestParameters(SchoolParameter.SCHOOL_SEARCH, searchSchoolRequest);
        sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                GetSearchListResponse getSearchListResponse = response.getBody(GetSearchListResponse.class);
                // The list may be null or empty, and the view then hides it. Each response is
                // shown in the order it arrives.
                mView.setSearchList(getSearchListResponse.data.schoolProfileDTOs);
            }

            @Override
            public void onError(Response response) {

            }
        });
    }
}
