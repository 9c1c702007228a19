/*
 * Empty view and presenter types that tie the about-us screen to the base presenter framework.
 */
package com.dranefen.android.account.setting;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface AboutUsContract {

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }
}
