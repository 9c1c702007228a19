/*
 * Empty contract for the zan list screen; its fragment needs no presenter calls.
 */
package com.dranefen.android.home.schoolmate.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ZanContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
