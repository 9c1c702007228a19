package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng share (com.umeng.socialize): share() hands the text to Android's own share
 * sheet, started for result with REQUEST_CODE, and calls onStart. The listener hears the end once
 * the activity forwards its onActivityResult to UMShareAPI.
 */
public class ShareAction {

    static final int REQUEST_CODE = 10103;

    private Activity mActivity;
    private String mText;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mCallback;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        mCallback = callback;
        return this;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, mText);
        UMShareAPI.get(mActivity).setPendingShare(mPlatform, mCallback);
        mCallback.onStart(mPlatform);
        mActivity.startActivityForResult(Intent.createChooser(send, "分享到"), REQUEST_CODE);
    }
}
