/*
 * Pairs the login screen with its presenter: the presenter's login call ends in onLoginResponse
 * with the user the server returned.
 */
package com.dranefen.android.account.login;

import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void onLoginResponse(UserObject userObject);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void login(String phoneNumber, String psw);
    }
}
