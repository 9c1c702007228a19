/*
 * Both share overloads take the text from a post or a comment and pass it to a single helper. The
 * helper builds a Umeng ShareAction for WeChat and starts it. Nothing is returned; success,
 * failure or cancellation reaches the caller only through the listener.
 */
package com.dranefen.android.utils;

import android.support.v7.app.AppCompatActivity;

import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares the text of a schoolmate post or comment to WeChat through Umeng. The outcome comes
 * back through the listener.
 */
public class ShareUtils {

    public static void share(AppCompatActivity activity, SchoolmateCircle schoolmateCircle,
                             UMShareListener shareListener) {
        // A null post throws here; the content text itself is passed on without a check.
        shareText(activity, schoolmateCircle.schoolmateCircleContent, shareListener);
    }

    public static void share(AppCompatActivity activity, SchoolmateCircleComment schoolmateCircleComment,
                             UMShareListener shareListener) {
        shareText(activity, schoolmateCircleComment.schoolmateCircleCommentContent, shareListener);
    }

    private static void shareText(AppCompatActivity activity, String text, UMShareListener shareListener) {
        // A new action is created on every call, bound to the activity the share screen opens
        // from.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withText(text);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
        // The callback is set before share(), so the listener receives the outcome of this share.
        shareAction.setCallback(shareListener);
        shareAction.share();
    }
}
