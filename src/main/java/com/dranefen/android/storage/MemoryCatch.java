/*
 * Process-wide singleton that keeps the app config, map location, push token, push switch and
 * logged-in user in memory, backed by SharedPreferencesHelper. Each value is loaded from its
 * preference key when the single instance is built at class load. Setters update memory and write
 * through at once, and save() writes all five persisted values again. The OssSts value lives only
 * in memory.
 */
package com.dranefen.android.storage;

import android.location.Location;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.entity.OssSts;
import com.dranefen.android.home.response.GetAppConfigResponseBody;
import com.dranefen.android.utils.SharedPreferencesHelper;

public class MemoryCatch {
    private static final MemoryCatch mMemoryCatch = new MemoryCatch();

    public static MemoryCatch getInstance() {
        return mMemoryCatch;
    }

    /**
     * Defaults to true when the "pushTokenTag" key has never been stored.
     */
    private boolean mPushIsOpen =
            (Boolean) SharedPreferencesHelper.getInstance().getData("pushTokenTag", true);

    private GetAppConfigResponseBody appConfigResponseBody =
            (GetAppConfigResponseBody) SharedPreferencesHelper.getInstance()
                    .getData("appConfig", GetAppConfigResponseBody.class);

    private AMapLocation mMapLocation =
            (AMapLocation) SharedPreferencesHelper.getInstance()
                    .getData("location", AMapLocation.class);

    private String mToken =
            (String) SharedPreferencesHelper.getInstance().getData("pushToken", "");

    private UserObject mUser =
            (UserObject) SharedPreferencesHelper.getInstance().getData("user", UserObject.class);

    private MemoryCatch() {
    }

    /**
     * Writes the five persisted values under the same keys the field initializers read.
     */
    public void save() {
        SharedPreferencesHelper.getInstance().saveData("appConfig", appConfigResponseBody);
        SharedPreferencesHelper.getInstance().saveData("location", mMapLocation);
        SharedPreferencesHelper.getInstance().saveData("pushToken", mToken);
        SharedPreferencesHelper.getInstance().saveData("pushTokenTag", pushIsOpen());
        SharedPreferencesHelper.getInstance().saveData("user", mUser);
    }

    public boolean pushIsOpen() {
        return mPushIsOpen;
    }

    public void setPushIsOpen(boolean pushIsOpen) {
        mPushIsOpen = pushIsOpen;
        SharedPreferencesHelper.getInstance().saveData("pushTokenTag", pushIsOpen);
    }

    public GetAppConfigResponseBody getAppConfigResponseBody() {
        return appConfigResponseBody;
    }

    public void setAppConfigResponseBody(GetAppConfigResponseBody appConfigResponseBody) {
        this.appConfigResponseBody = appConfigResponseBody;
        SharedPreferencesHelper.getInstance().saveData("appConfig", new Gson().toJson(appConfigResponseBody));
    }

    /**
     * A null argument throws at toStr(), after mMapLocation has already been set to null.
     */
    public void setLocation(AMapLocation aMapLocation) {
        mMapLocation = aMapLocation;
        SharedPreferencesHelper.getInstance().saveData("location", mMapLocation.toStr());
    }

    public AMapLocation getLocation() {
        // Never returns null: with nothing stored it builds a new AMapLocation around a blank
        // Location, so callers can read it without a null check.
        return mMapLocation == null ? new AMapLocation(new Location("")) : mMapLocation;
    }

    public void setToken(String token) {
        mToken = token;
        SharedPreferencesHelper.getInstance().saveData("pushToken", mToken);
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        // Returns the stored memberId, which may itself be null or empty, or the fixed string "4"
        // when no user is set.
        return mUser != null ? mUser.memberId : "4";
    }

    public UserObject getUser() {
        return mUser;
    }

    public boolean isLogin() {
        // Logged in means a user exists and its memberId is non-empty, so a stored user with an
        // empty id counts as logged out.
        return mUser != null && !TextUtils.isEmpty(this.mUser.memberId);
    }

    public void setUser(UserObject userObject) {
        mUser = userObject;
        SharedPreferencesHelper.getInstance().saveData("user", mUser);
    }

    /**
     * Unlike the fields above, this one is never read from or written to preferences.
     */
    private OssSts mOssSts;

    public OssSts getOssSts() {
        return mOssSts;
    }

    public void setOssSts(OssSts mOssSts) {
        this.mOssSts = mOssSts;
    }
}
