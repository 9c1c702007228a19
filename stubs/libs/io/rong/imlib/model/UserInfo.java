package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for the Rong IM library (io.rong.imlib): a chat user as the app's UserInfoProvider gives
 * it.
 */
public class UserInfo {

    private String mUserId;
    private String mName;
    private Uri mPortraitUri;

    public UserInfo(String id, String name, Uri portraitUri) {
        mUserId = id;
        mName = name;
        mPortraitUri = portraitUri;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public Uri getPortraitUri() {
        return mPortraitUri;
    }
}
