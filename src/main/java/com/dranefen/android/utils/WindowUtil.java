package com.dranefen.android.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class WindowUtil {

    /**
     * The metrics of the activity's default display (widthPixels, heightPixels, density).
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }
}
