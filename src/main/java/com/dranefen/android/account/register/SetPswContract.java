/*
 * Set-password contract: setPsw takes the number, the new password and the verification token, and
 * the view is told through setPswConfirm.
 */
package com.dranefen.android.account.register;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface SetPswContract {
    interface View extends BaseView{
        void setPswConfirm();
    }

    abstract class Presenter extends BasePresenter<View>{
        abstract void setPsw(String phoneNumber,String psw, String verificationToken);
    }
}
