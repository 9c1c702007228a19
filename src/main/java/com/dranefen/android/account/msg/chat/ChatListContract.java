/*
 * Empty view and presenter types that link the chat list screen to its presenter through
 * BasePresenter.
 */
package com.dranefen.android.account.msg.chat;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ChatListContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
