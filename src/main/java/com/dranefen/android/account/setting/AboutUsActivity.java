/*
 * Screen reached through the router path below; it shows a fixed layout under the about-us title
 * and pairs with an AboutUsPresenter that adds no behaviour.
 */
package com.dranefen.android.account.setting;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

@Route(path = "/account/setting/about")
public class AboutUsActivity extends BaseActivity<AboutUsContract.Presenter> implements AboutUsContract.View{
    @Override
    protected BasePresenter getPresenter() {
        // A new presenter each time the base class asks for one.
        return new AboutUsPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.about_us_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_about_us);
    }
}
