/*
 * Pairs the welcome view, which receives an AppConfigBean, with a presenter that must supply one
 * through getAppConfig.
 */
package com.dranefen.android.welcome;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.welcome.entity.AppConfigBean;

public interface WelcomeContract {
    interface View extends BaseView {

        void setAppConfig(AppConfigBean appConfigBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAppConfig();
    }
}
