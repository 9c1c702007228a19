/*
 * Sends the feedback text to the server under AccountParameter.FEEDBACK, together with the session
 * token from MemoryCatch. On success it parses the reply into a FeedbackResponseBody and hands it
 * to the view. On error it only shows the server message as a toast.
 */
package com.dranefen.android.account;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.request.FeedbackRequestBody;
import com.dranefen.android.account.entity.response.FeedbackResponseBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.storage.MemoryCatch;

public class FeedbackPresenter extends FeedbackContract.Presenter{

    @Override
    void submitFeedback(String feedback) {
        FeedbackRequestBody feedbackRequestBody = new FeedbackRequestBody();
        feedbackRequestBody.feedbackContent = feedback;
        // The token is read at send time, so each submit uses whatever session MemoryCatch holds
        // at that moment.
        feedbackRequestBody.token = MemoryCatch.getInstance().getToken();

        RequestParameters requestParameters = new RequestParameters(AccountParameter.FEEDBACK, feedbackRequestBody);

        sendRequest(requestParameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                // Nothing is checked here; FeedbackActivity.feedbackSubmit skips a null body or
                // one without data.
                FeedbackResponseBody responseBody = response.getBody(FeedbackResponseBody.class);
                mView.feedbackSubmit(responseBody);
            }

            // A failure is shown as a toast, and the typed text stays.
            @Override
            public void onError(Response response) {
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
