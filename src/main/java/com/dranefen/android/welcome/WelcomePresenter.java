/*
 * Builds an AppConfigBean with a fixed image address and passes it straight to the attached view,
 * with no network request.
 */
package com.dranefen.android.welcome;

import com.dranefen.android.welcome.entity.AppConfigBean;

public class WelcomePresenter extends WelcomeContract.Presenter {

    @Override
    public void getAppConfig() {
        AppConfigBean appConfigBean = new AppConfigBean();
        appConfigBean.welcomeImgUrl = "http://www.app-host.example/wp-admin/images/app_bg.jpg";
        mView.setAppConfig(appConfigBean);
    }
}
