/*
 * Drives the circle detail screen. It fetches one circle post using the stored token and user id,
 * caches it, and passes it to the view. It also builds a fixed three-label menu and sends
 * share-count and addZan requests. After a successful addZan it calls the detail fetch again, so
 * the view receives a fresh copy of the post. mView and mContext come from the base presenter, so
 * a view must be attached before any of these calls runs.
 */
package com.dranefen.android.home.schoolmate.detail;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.request.AddSchoolmateShareCountRequest;
import com.dranefen.android.home.schoolmate.entity.request.GetSchoolmateCircleDetailRequest;
import com.dranefen.android.home.schoolmate.entity.response.GetSchoolmateCircleDetailResponse;
import com.dranefen.android.home.schoolmate.parameter.SchoolmateParameter;
import com.dranefen.android.storage.MemoryCatch;

import java.util.ArrayList;

public class CircleDetailPresenter extends CircleDetailContract.Presenter{
  /**
   * Shared by addShareCount and addZan. Each call replaces it with a new object, so it only holds
   * the most recently sent request.
   */
  private AddSchoolmateShareCountRequest mAddSchoolmateShareCountRequest;
  /**
   * Last circle loaded with data present; null until the first such response arrives.
   */
  private SchoolmateCircle mSchoolmateCircle;
  @Override
  void getSchoolmateCircleDetail(String schoolmateCircleId) {
    GetSchoolmateCircleDetailRequest request = new GetSchoolmateCircleDetailRequest();
    request.schoolmateCircleId = schoolmateCircleId;
    request.token = MemoryCatch.getInstance().getToken();
    request.memberId =  MemoryCatch.getInstance().getUserId();
    // Only this request goes through the variant that takes a dialog factory; the share and addZan
    // calls use plain sendRequest.
    sendRequestWithDialog(new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_DETAIL, request), new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        GetSchoolmateCircleDetailResponse getSchoolmateCircleDetailResponse = response.getBody(GetSchoolmateCircleDetailResponse.class);
        // On a missing body or data, both the cache and the view are left as they were, so the
        // earlier detail stays on screen.
        if (getSchoolmateCircleDetailResponse == null || getSchoolmateCircleDetailResponse.data == null) {
          return;
        }
        // Caches the same object that is handed to the view on the next line.
        mSchoolmateCircle = getSchoolmateCircleDetailResponse.data.schoolmateCircle;
        mView.setSchoolmateCircleDetail(getSchoolmateCircleDetailResponse.data.schoolmateCircle);
      }

      // Failures are dropped: the view is not told and the cache is unchanged.
      @Override
      public void onError(Response response) {

      }
    }, DialogFactory.getFactory());
  }

  @Override
  public void getMenuDetail() {
    // Built locally with no request; the view receives the three labels in this order.
    ArrayList<String> menu = new ArrayList<>();
    menu.add("转发");
    menu.add("评论");
    menu.add("赞");
    mView.setMenuDetail(menu);
  }

  @Override
  void addShareCount(String schoolmateCircleId) {
    // shareContent is left unset; only the member, token and circle id are sent.
    mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
    mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
    mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
    mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
    // Both callbacks are empty, so the outcome of the share request is never reported.
    sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_SHARE, mAddSchoolmateShareCountRequest), new IRequestListener() {
      @Override
      public void onSuccess(Response response) {

      }

      @Override
      public void onError(Response response) {

      }
    });
  }

  @Override
  void addZan(String schoolmateCircleId) {
    // Uses the same request type as the share count; only the SCHOOLMATE_ADD_ZAN endpoint differs.
    mAddSchoolmateShareCountRequest = new AddSchoolmateShareCountRequest();
    mAddSchoolmateShareCountRequest.schoolmateCircleId = schoolmateCircleId;
    mAddSchoolmateShareCountRequest.token = MemoryCatch.getInstance().getToken();
    mAddSchoolmateShareCountRequest.memberId = MemoryCatch.getInstance().getUserId();
    sendRequest(new RequestParameters(SchoolmateParameter.SCHOOLMATE_ADD_ZAN, mAddSchoolmateShareCountRequest), new IRequestListener() {
      @Override
      public void onSuccess(Response response) {
        // Shows the server's message text as a short toast.
        Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
        // 重新获取详情，赞数与赞列表随之更新
        getSchoolmateCircleDetail(schoolmateCircleId);
      }

      @Override
      public void onError(Response response) {
        // On failure only the server message is shown; no re-fetch happens.
        Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Returns null until a detail response with data has arrived.
   */
  public SchoolmateCircle getSchoolmateCircle() {
    return mSchoolmateCircle;
  }
}
