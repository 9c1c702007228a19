package com.dranefen.android.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

/**
 * Shows the String extra "webTitle" as the title and loads the String extra "webUrl".
 */
@Route(path = "/webview/home")
public class WebViewActivity extends BaseActivity<WebViewContract.Presenter> implements WebViewContract.View {

    private WebView mWebView;

    @Override
    protected BasePresenter getPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.web_view_layout;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("webTitle"));
        mWebView = findViewById(R.id.wv_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links and redirects open in this view instead of leaving the app for a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("webUrl"));
    }
}
