package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share (com.umeng.socialize): ends the share ShareAction started when the
 * activity forwards the share sheet's result: RESULT_OK calls onResult, anything else onCancel.
 */
public class UMShareAPI {

    private static final UMShareAPI mUMShareAPI = new UMShareAPI();

    private SHARE_MEDIA mPendingPlatform;
    private UMShareListener mPendingListener;

    public static UMShareAPI get(Context context) {
        return mUMShareAPI;
    }

    void setPendingShare(SHARE_MEDIA platform, UMShareListener listener) {
        mPendingPlatform = platform;
        mPendingListener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ShareAction.REQUEST_CODE || mPendingListener == null) {
            return;
        }
        UMShareListener listener = mPendingListener;
        mPendingListener = null;
        if (resultCode == Activity.RESULT_OK) {
            listener.onResult(mPendingPlatform);
        } else {
            listener.onCancel(mPendingPlatform);
        }
    }
}
