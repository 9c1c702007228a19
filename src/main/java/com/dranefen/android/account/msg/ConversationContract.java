/*
 * Empty view and presenter types that tie the conversation screen to its presenter through
 * BasePresenter's generic view.
 */
package com.dranefen.android.account.msg;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ConversationContract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }
}
