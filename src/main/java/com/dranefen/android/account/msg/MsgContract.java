/*
 * Empty view and presenter types that bind the message screen to its presenter via BasePresenter.
 */
package com.dranefen.android.account.msg;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface MsgContract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }
}
