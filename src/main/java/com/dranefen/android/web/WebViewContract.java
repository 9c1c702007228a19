package com.dranefen.android.web;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

/**
 * MVP contract for the web page screen. The page is loaded by the view itself, so neither side
 * declares methods of its own.
 */
public interface WebViewContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }
}
