/*
 * Builder for loading dialogs: getFactory returns a new instance on each call, the setters chain,
 * and build creates a LoadingDialog with the stored text and cancel flag.
 */
package com.dranefen.android.base;

import android.content.Context;
import android.text.TextUtils;

import com.dranefen.android.R;
import com.dranefen.android.ui.LoadingDialog;

public class DialogFactory {

    private String mLoadingContent;
    /**
     * Defaults to false, so built dialogs cannot be cancelled unless setOutCancel(true) is called
     * first.
     */
    private boolean mOutCancel = false;

    public static DialogFactory getFactory(){
        return new DialogFactory();
    }

    public DialogFactory setLoadingContent(String loadingContent) {
        this.mLoadingContent = loadingContent;
        return this;
    }

    public LoadingDialog build(Context context){
        if(TextUtils.isEmpty(mLoadingContent)){
            // Empty or null text falls back to the loading_tips string, which then stays stored
            // for later builds on this factory.
            mLoadingContent = context.getResources().getString(R.string.loading_tips);
        }
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setContent(mLoadingContent).setCancelable(mOutCancel);
        return loadingDialog;
    }

    public DialogFactory setOutCancel(boolean outCancel) {
        this.mOutCancel = outCancel;
        return this;
    }

}
