/*
 * Declares the photo page's view contract, which has no methods, and an abstract presenter bound
 * to that view type.
 */
package com.dranefen.android.account.information.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface MinePhotoContract {
    interface View extends BaseView{

    }
    abstract class Presenter extends BasePresenter<View>{

    }
}
