/*
 * Loads school list pages and filter options for the server screen and pushes the results to its
 * view. One list request object keeps the page counters and active filters between calls. Scroll
 * loads therefore continue where the last reply left off, while choosing a filter resets paging
 * and replaces the list. A loading flag drops list requests made while one is in flight. The
 * filter reply is cached after it arrives, so later clicks show it without a new request.
 */
package com.dranefen.android.home.fragment;

import com.google.gson.Gson;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.home.entity.Filter;
import com.dranefen.android.home.request.GetSchoolListFilterRequest;
import com.dranefen.android.home.request.GetSchoolListRequest;
import com.dranefen.android.home.response.GetSchoolListFilterResponse;
import com.dranefen.android.home.response.GetSchoolListResponse;
import com.dranefen.android.school.parameter.SchoolParameter;

import java.util.HashMap;
import java.util.Map;

public class ServerPresenter extends ServerContract.Presenter {

    /**
     * Holds the page and filter state shared by every list request, and stays null until the first
     * load.
     */
    private GetSchoolListRequest mSchoolListRequest;
    private GetSchoolListFilterResponse mSchoolListFilterResponse;
    /**
     * Keyed by filterType, so picking a second filter of the same type replaces the first one.
     */
    private HashMap<Integer,Filter> mFilters = new HashMap<>();

    /**
     * True from the moment a list request is sent until its success or error callback runs.
     */
    private boolean mIsLoadingList = false;

    @Override
    public void getSchoolList(final boolean isAdd) {
        if (!mIsLoadingList) {
            if (mSchoolListRequest == null) {
                mSchoolListRequest = new GetSchoolListRequest();
                // Created on first use, with the filters picked before. Its page counters carry
                // across later pages until a filter is picked.
                mSchoolListRequest.pages = new Page().setDefault();
                mSchoolListRequest.filters.addAll(mFilters.values());
            }
            // Once currentPage exceeds allPage (for example 4 > 3), no request is sent. An allPage
            // of -1 skips this check.
            if (mSchoolListRequest.pages.allPage != -1 && mSchoolListRequest.pages.currentPage > mSchoolListRequest.pages.allPage) {
                return;
            }
            mIsLoadingList = true;
            HashMap<String,String> map = new HashMap<>();
            map.put("page",new Gson().toJson(mSchoolListRequest.pages));
            MobclickAgent.onEvent(mContext,"home_school_list",map);
            sendRequestWithDialog(new RequestParameters(SchoolParameter.SCHOOL_LIST, mSchoolListRequest),
                    new IRequestListener() {
                        @Override
                        public void onSuccess(Response response) {
                            GetSchoolListResponse getSchoolListResponse = response.getBody
                                    (GetSchoolListResponse.class);
                            if (getSchoolListResponse != null && getSchoolListResponse.data!= null) {
                                mView.setSchoolList(isAdd, getSchoolListResponse.data.schoolProfileDTOs);
                                // The page advances only when a body arrived, and the total page
                                // count is taken from each reply.
                                mSchoolListRequest.pages.currentPage++;
                                mSchoolListRequest.pages.allPage = getSchoolListResponse.data.pages.allPage;
                            }
                            // The flag is cleared on every outcome, so the next scroll can try
                            // again.
                            mIsLoadingList = false;
                        }

                        @Override
                        public void onError(Response response) {
                            mIsLoadingList = false;
                        }
                    }, DialogFactory.getFactory());
        }
    }

    @Override
    public void getSchoolListFilter(final boolean isClick) {
        // A cached reply is shown only when the call came from a click. A prefetch call made after
        // caching does nothing.
        if (mSchoolListFilterResponse != null) {
            if(mSchoolListFilterResponse.data != null && isClick){
                mView.setSchoolListFilter(mSchoolListFilterResponse.data.schoolListFilters);
            }
        }else{
            GetSchoolListFilterRequest getSchoolListFilterRequest = new GetSchoolListFilterRequest();
            sendRequestWithDialog(new RequestParameters(SchoolParameter.SCHOOL_FILTER,
                    getSchoolListFilterRequest), new IRequestListener() {
                @Override
                public void onSuccess(Response response) {
                    // Stored even if it is null, in which case the next call sends a new request.
                    mSchoolListFilterResponse = response.getBody(GetSchoolListFilterResponse.class);
                    if(mSchoolListFilterResponse != null && mSchoolListFilterResponse.data != null && isClick){
                        mView.setSchoolListFilter(mSchoolListFilterResponse.data.schoolListFilters);
                    }
                }

                @Override
                public void onError(Response response) {

                }
            }, DialogFactory.getFactory());
        }
    }

    @Override
    void getSchoolList(Filter filter){
        mFilters.put(filter.filterType,filter);
        // Before the first list request exists, filters are only stored here, and the request
        // takes them when it is created.
        if(mSchoolListRequest != null){
            // 换了筛选条件，从第一页重新加载
            mSchoolListRequest.pages = new Page().setDefault();
            mSchoolListRequest.filters.clear();
            for(Map.Entry<Integer,Filter> entry : mFilters.entrySet()){
                mSchoolListRequest.filters.add(entry.getValue());
            }
        }
        // false makes the view replace its rows instead of appending them.
        getSchoolList(false);
    }
}
