/*
 * MVP contract pairing the account screen's view and presenter, with no extra methods.
 */
package com.dranefen.android.account.information;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

/**
 * 账号管理
 */

public interface AccountContract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{}
}
