/*
 * Sends the set-password request for a phone number and reacts to the reply. setPsw fills one
 * shared request body and sends it through sendRequestWithDialog, which shows a loading dialog
 * while the request runs. The server message is toasted on both outcomes, and the view is told to
 * confirm only when the reply code is 0.
 */
package com.dranefen.android.account.register;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.request.SetPswRequestBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

public class SetPswPresenter extends SetPswContract.Presenter {

    /**
     * Reused across calls; each setPsw call overwrites all four fields before sending.
     */
    private SetPswRequestBody mSetPswRequestBody = new SetPswRequestBody();

    @Override
    void setPsw(String phoneNumber, String psw, String verificationToken) {
        // The deviceId field is filled from the token held in MemoryCatch, not from a device
        // property.
        mSetPswRequestBody.deviceId = MemoryCatch.getInstance().getToken();
        mSetPswRequestBody.phoneNumber = phoneNumber;
        mSetPswRequestBody.verificationCode = verificationToken;
        mSetPswRequestBody.psw = psw;
        sendRequestWithDialog(new RequestParameters(AccountParameter.SET_PSW,mSetPswRequestBody),
                new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
                // A reply with a non-zero code is a refusal, and the screen stays open.
                if (response.code == 0) {
                    mView.setPswConfirm();
                }
            }

            @Override
            public void onError(Response response) {
                Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();

            }
        },DialogFactory.getFactory().setLoadingContent("正在设置密码"));
    }
}
