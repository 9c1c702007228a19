/*
 * Sends the phone number and password as a LOGIN request behind a loading dialog. On a usable
 * response it stores the returned user in MemoryCatch, then hands it to the view; otherwise it
 * shows the response message as a toast.
 */
package com.dranefen.android.account.login;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.request.LoginRequestBody;
import com.dranefen.android.account.entity.response.LoginResponseBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

public class LoginPresenter extends LoginContract.Presenter {

    /**
     * One request body is reused and overwritten on each login call.
     */
    private LoginRequestBody mLoginRequestBody = new LoginRequestBody();

    @Override
    void login(String phoneNumber, String psw) {
        mLoginRequestBody.phoneNumber = phoneNumber;
        mLoginRequestBody.psw = psw;
        sendRequestWithDialog(
                new RequestParameters(AccountParameter.LOGIN, mLoginRequestBody),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        LoginResponseBody loginResponseBody = response.getBody(LoginResponseBody.class);
                        // A missing body or missing data counts as a failed login: only the
                        // message is shown, and the view gets no callback.
                        if (loginResponseBody == null || loginResponseBody.data == null) {
                            Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The user is stored before the view is told, so code the view runs can
                        // already read it from MemoryCatch.
                        MemoryCatch.getInstance().setUser(loginResponseBody.data.userObject);
                        mView.onLoginResponse(loginResponseBody.data.userObject);
                    }

                    @Override
                    public void onError(Response response) {
                        Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
                    }
                },  DialogFactory.getFactory()
                        .setLoadingContent("正在登录"));
    }
}
