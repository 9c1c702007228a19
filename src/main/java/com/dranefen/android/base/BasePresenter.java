/*
 * Base for presenters. init stores the context and view and builds a network client with a fixed
 * base URL, so it must run before any request. sendRequestWithDialog builds and shows a loading
 * dialog, then sends through sendRequest with a wrapping listener. That listener calls the
 * caller's listener and dismisses the dialog afterwards, on success and on error alike.
 */
package com.dranefen.android.base;

import android.content.Context;

import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.ui.LoadingDialog;

public abstract class BasePresenter<T extends BaseView> {

    public NetWorkServices mNetWorkServices;
    public T mView;
    public Context mContext;

    public void init(Context context, T view){
        mContext = context;
        this.mView = view;
        // Each init call builds a fresh NetWorkServices, replacing any earlier one.
        initNetWork();
    }

    private void initNetWork() {
        mNetWorkServices = new NetWorkServices();
        mNetWorkServices.setBaseUrl("http://203.0.113.10/");
    }

    public String sendRequest(RequestParameters parameters,
                              IRequestListener requestListener){
        return mNetWorkServices.sendRequest(parameters, requestListener);
    }
    public String sendRequestWithDialog(RequestParameters parameters,
                              final IRequestListener requestListener, DialogFactory dialogFactory){
        // Built with mContext, so init must already have run.
        final LoadingDialog loadingDialog = dialogFactory.build(mContext);
        loadingDialog.show();
        return sendRequest(parameters, new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                requestListener.onSuccess(response);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(Response response) {
                requestListener.onError(response);
                loadingDialog.dismiss();
            }
        });
    }
}
