package com.dranefen.android.home.schoolmate.write;

import com.alibaba.android.arouter.utils.TextUtils;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.home.schoolmate.entity.request.SendSchoolmateCircleRequestBody;
import com.dranefen.android.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;
import com.dranefen.android.home.schoolmate.parameter.SchoolmateParameter;
import com.dranefen.android.storage.MemoryCatch;

import java.util.ArrayList;

/**
 * 发送状态
 */

public class WritePresenter extends WriteContract.Presenter {

    /**
     * Grows as uploads succeed. It holds only non-empty urls and is never cleared.
     */
    private ArrayList<String> mImgUrl;

    public WritePresenter() {
        mImgUrl = new ArrayList<>();
    }

    @Override
    void sendState(String content) {
        SendSchoolmateCircleRequestBody sendSchoolmateCircleRequestBody = new SendSchoolmateCircleRequestBody();
        sendSchoolmateCircleRequestBody.content = content;
        sendSchoolmateCircleRequestBody.token = MemoryCatch.getInstance().getToken();
        sendSchoolmateCircleRequestBody.memberId = MemoryCatch.getInstance().getUserId();
        // Only urls whose upload has already succeeded are in the list, so a send before all
        // uploads finish carries fewer images.
        sendSchoolmateCircleRequestBody.imgUrl=mImgUrl;
        RequestParameters requestParameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_SEND,
                sendSchoolmateCircleRequestBody);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                SendSchoolmateCircleResponseBody sendSchoolmateCircleResponseBody =
                        (SendSchoolmateCircleResponseBody) response.getBody(SendSchoolmateCircleResponseBody.class);
                mView.sendResult(sendSchoolmateCircleResponseBody);
            }

            // A failed send gives no toast and no view call, so the screen stays open.
            @Override
            public void onError(Response response) {

            }
        });
    }


    /**
     * Null or empty urls are skipped.
     */
    public void addImgUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mImgUrl.add(url);
        }
    }
}
