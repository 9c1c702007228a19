/*
 * Runs the two registration requests behind loading dialogs. sendMsg posts the phone number with
 * the MemoryCatch token as device id. confirmVerificationCode posts the code for the number kept
 * from that earlier call, so it must follow a sendMsg. A response succeeds only when its code is
 * 0; anything else shows the server message as a toast and leaves the view untouched.
 */
package com.dranefen.android.account.register;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.request.SendMsgRequestBody;
import com.dranefen.android.account.entity.request.VerificationCodeRequestBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

public class RegisterPresenter extends RegisterContract.Presenter {
    private SendMsgRequestBody mSendMsgRequestBody = new SendMsgRequestBody();
    private VerificationCodeRequestBody mVerificationCodeRequestBody = new VerificationCodeRequestBody();
    /**
     * Public so the activity can read it after onConfirmVerification; it holds the last confirmed
     * code and stays null until one is confirmed.
     */
    public String mVerificationToken;

    @Override
    void sendMsg(String phoneNumber) {
        // The stored token goes into the deviceId field.
        mSendMsgRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        mSendMsgRequestBody.phoneNumber = phoneNumber;
        sendRequestWithDialog(
                new RequestParameters(AccountParameter.SEND_MSG, mSendMsgRequestBody),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.code == 0) {
                            mView.onMsgSendResponse();
                        } else {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        // Transport errors show a long toast here, unlike the short toasts
                        // elsewhere.
                        Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                    }
                },  DialogFactory.getFactory()
                        .setLoadingContent("正在发送验证码"));
    }

    @Override
    void confirmVerificationCode(String verificationCode) {
        mVerificationCodeRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        // Takes the number from the last sendMsg request, so the code is checked for the number
        // the SMS went to, not for anything typed since.
        mVerificationCodeRequestBody.phoneNumber = mSendMsgRequestBody.phoneNumber;
        mVerificationCodeRequestBody.verificationCode = verificationCode;

        sendRequestWithDialog(
                new RequestParameters(AccountParameter.VERIFICATION_CODE, mVerificationCodeRequestBody),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        if (response.code == 0) {
                            // Stored before the view callback, because onConfirmVerification reads
                            // it to build the next route.
                            mVerificationToken = verificationCode;
                            mView.onConfirmVerification();
                        } else {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    }
                },  DialogFactory.getFactory()
                        .setLoadingContent("正在校验验证码"));
    }
}
