/*
 * Loads the schoolmate circle feed for one of two tabs, hot or focus, and sends share and zan
 * counts for single posts. getHot or getFocus must run first. Each one stores the tab type in
 * mSchoolmateHeadListRequest, fetches that tab's header user list, clears the paging state and
 * then fetches the first feed page. Later calls to getSchoolmateCircleList read the stored type
 * and mPage to fetch the next page, and the results go to mView. addShareCount and addZan reuse
 * one request field and need no prior call.
 */
package com.dranefen.android.home.schoolmate;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.base.entity.Page;
import com.dranefen.android.home.schoolmate.entity.request.AddSchoolmateShareCountRequest;
import com.dranefen.android.home.schoolmate.entity.request.GetSchoolmateCircleListRequest;
import com.dranefen.android.home.schoolmate.entity.request.GetSchoolmateHeadListRequest;
import com.dranefen.android.home.schoolmate.entity.response.GetSchoolmateCircleResponse;
import com.dranefen.android.home.schoolmate.entity.response.GetSchoolmateHeadListResponse;
import com.dranefen.android.home.schoolmate.parameter.SchoolmateParameter;
import com.dranefen.android.storage.MemoryCatch;

public class SchoolmateCirclePresenter extends SchoolmateCircleContract.Presenter {


    /**
     * Tab type values sent to the server. getSchoolmateCircleHead compares the stored type against
     * these same constant objects to pick the view method.
     */
    private static final String REQUEST_HOT = "1";
    private static final String REQUEST_FOCUS = "0";
    private GetSchoolmateCircleListRequest mSchoolmateCircleListRequest;
    private GetSchoolmateHeadListRequest mSchoolmateHeadListRequest;
    /**
     * Paging state shared by the list request and its success callback. Null means the next list
     * call starts over with a fresh Page and a fresh request object.
     */
    private Page mPage;
    private static final int PAGE_SIZE = 10;
    private AddSchoolmateShareCountRequest mAddSchoolmateShareCountRequest;


    /**
     * Fetches the next feed page only when no page is held yet, when the total page count is still
     * 0, or while currentPage is below allPage. For example, once a response reports allPage 3 and
     * three successes have raised currentPage to 3, further calls send nothing.
     */
    @Override
    public void getSchoolmateCircleList() {

        //判断是否执行请求
        if (mPage == null || mPage.allPage == 0 || mPage.currentPage < mPage.allPage) {

            // First call after a reset builds the Page with the fixed size of 10 and a new request
            // object, so the previous tab's request is not reused.
            if (mPage == null) {
                mPage = new Page().setDefault();
                mPage.pageSize = PAGE_SIZE;
                mSchoolmateCircleListRequest = new GetSchoolmateCircleListRequest();
            }
            mSchoolmateCircleListRequest.userId = MemoryCatch.getInstance().getUserId();
            // Needs mSchoolmateHeadListRequest, which only getHot and getFocus create, so one of
            // them must have run before this line.
            mSchoolmateCircleListRequest.type = mSchoolmateHeadListRequest.type;
            // The request carries the same Page object that the callback later advances, so the
            // next call sends the updated page number.
            mSchoolmateCircleListRequest.pages = mPage;


            sendRequestWithDialog(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_LIST,
                            mSchoolmateCircleListRequest),
                    new IRequestListener() {
                        @Override
                        public void onSuccess(Response response) {
                            GetSchoolmateCircleResponse getSchoolmateCircleResponse = response.getBody(GetSchoolmateCircleResponse.class);
                            if (getSchoolmateCircleResponse != null && getSchoolmateCircleResponse.data != null) {
                                // Advances only when the body and its data are present. A failed
                                // or empty response leaves the page as it was, so the next call
                                // asks for the same page again; allPage is taken from the server
                                // each time.
                                mPage.currentPage++;
                                mPage.allPage = getSchoolmateCircleResponse.data.page.allPage;
                                mView.setSchoolmateCircleList(getSchoolmateCircleResponse.data.schoolmateCircles);
                            }
                        }

                        @Override
                        public void onError(Response response) {
                            // Errors only show the server message and leave the paging state
                            // unchanged.
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        }
                    },
                    DialogFactory.getFactory());
        }
    }

    /**
     * Fetches the header user list for the stored tab type. Errors are ignored.
     */
    @Override
    public void getSchoolmateCircleHead() {
        sendRequestWithDialog(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_HEAD_LIST,
                        mSchoolmateHeadListRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        GetSchoolmateHeadListResponse getSchoolmateHeadListResponse = response.getBody(GetSchoolmateHeadListResponse.class);
                        if (getSchoolmateHeadListResponse != null && getSchoolmateHeadListResponse.data != null) {

                            // Chooses the view setter by which constant getHot or getFocus stored.
                            // Any other type value shows nothing.
                            if (mSchoolmateHeadListRequest.type == REQUEST_HOT) {
                                mView.setSchoolmateCircleHeadHot(getSchoolmateHeadListResponse.data.mUserList);
                            } else if (mSchoolmateHeadListRequest.type == REQUEST_FOCUS) {
                                mView.setSchoolmateCircleHeadFocus(getSchoolmateHeadListResponse.data.mUserList);
                            }

                        }
                    }

                    @Override
                    public void onError(Response response) {

                    }
                },
                DialogFactory.getFactory());
    }

    /**
     * Reports one share of a post with the current user id and token. The result is not used.
     */
    @Override
    public void addShareCount(String schoolmateCircleId) {
        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;

        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_SHARE,
                        mAddSchoolmateShareCountRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                    }

                    @Override
                    public void onError(Response response) {
                    }
                });

    }

    /**
     * Sends a zan for a post using the same request type as a share but a different endpoint.
     * Success and failure both show the server message, and only success tells the view through
     * setAddZanResult.
     */
    @Override
    public void addZan(String schoolmateCircleId) {

        mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
        mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
        mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
        mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();

        sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_ZAN,
                        mAddSchoolmateShareCountRequest),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        mView.setAddZanResult();
                    }

                    @Override
                    public void onError(Response response) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * Switches to the hot tab. The header request goes out first, then the paging state is cleared
     * so the feed request that follows starts from a new page sequence for the new type.
     */
    public void getHot() {
        if (mSchoolmateHeadListRequest == null) {
            mSchoolmateHeadListRequest = new GetSchoolmateHeadListRequest();
        }
        mSchoolmateHeadListRequest.type = REQUEST_HOT;
        mSchoolmateHeadListRequest.userId = MemoryCatch.getInstance().getUserId();
        getSchoolmateCircleHead();
        //重置
        setPage(null);
        getSchoolmateCircleList();
    }

    /**
     * Same steps as getHot, for the focus tab.
     */
    public void getFocus() {
        if (mSchoolmateHeadListRequest == null) {
            mSchoolmateHeadListRequest = new GetSchoolmateHeadListRequest();
        }
        mSchoolmateHeadListRequest.type = REQUEST_FOCUS;
        mSchoolmateHeadListRequest.userId = MemoryCatch.getInstance().getUserId();
        getSchoolmateCircleHead();
        //重置
        setPage(null);
        getSchoolmateCircleList();
    }



    /**
     * Replaces the paging state. Passing null makes the next getSchoolmateCircleList start a new
     * page sequence.
     */
    public void setPage(Page page) {
        mPage = page;
    }
}
