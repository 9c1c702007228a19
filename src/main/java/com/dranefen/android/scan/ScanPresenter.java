/*
 * Presenter for the scan screen; all its behavior comes from WebViewContract.Presenter.
 */
package com.dranefen.android.scan;

import com.dranefen.android.web.WebViewContract;

public class ScanPresenter extends WebViewContract.Presenter {

}
