/*
 * Register screen contract: sendMsg leads to onMsgSendResponse once the code is sent, and
 * confirmVerificationCode leads to onConfirmVerification once the server accepts it.
 */
package com.dranefen.android.account.register;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        void onMsgSendResponse();

        void onConfirmVerification();
    }


    abstract class Presenter extends BasePresenter<View> {
        abstract void sendMsg(String phoneNumber);

        abstract void confirmVerificationCode(String verificationCode);


    }
}
