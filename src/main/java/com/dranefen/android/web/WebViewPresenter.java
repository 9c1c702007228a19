package com.dranefen.android.web;

/**
 * Adds nothing beyond what BasePresenter provides for the web page screen.
 */
public class WebViewPresenter extends WebViewContract.Presenter {

}
