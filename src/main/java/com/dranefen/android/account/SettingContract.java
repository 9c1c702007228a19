/*
 * Links the settings view to its cache work: the presenter measures or clears the cache on
 * request, and the view gets the size and a done signal.
 */
package com.dranefen.android.account;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface SettingContract {

    interface View extends BaseView {

        void setCatchSize(double catchSize);

        void clearCatchState();
    }

    abstract class Presenter extends BasePresenter<View> {

       abstract void getCatchFileSize();


        abstract public void clearCatch();

    }
}
