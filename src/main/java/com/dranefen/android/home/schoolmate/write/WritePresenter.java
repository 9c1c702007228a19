package com.dranefen.android.home.schoolmate.write;

import android.widget.Toast;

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
     * Grows as uploads succeed. It holds only non-empty urls and is cleared when new photos are
     * chosen.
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
        // Only urls whose upload has succeeded are in the list; the screen sends once all
        // uploads have ended.
        sendSchoolmateCircleRequestBody.imgUrl=mImgUrl;
        RequestParameters requestParameters = new RequestParameters(SchoolmateParameter.SCHOOLMATE_CIRCLE_SEND,
                sendSchoolmateCircleRequestBody);
        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                SendSchoolmateCircleResponseBody sendSchoolmateCircleResponseBody =
                        response.getBody(SendSchoolmateCircleResponseBody.class);
                // A refusal (non-zero code) is shown, and the screen stays open with the post.
                if (response.code == 0) {
                    mView.sendResult(sendSchoolmateCircleResponseBody);
                } else {
                    Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                }
            }

            // A failed send is shown, and the screen stays open.
            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void clearImgUrl() {
        mImgUrl.clear();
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
