package com.dranefen.android.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a jump target given as text (a config entry, a QR code, a route):
 * an http(s) URL opens the web view screen "/webview/home" with "webUrl" and "webTitle";
 * an app path "/group/name" goes through ARouter with the extras set by with(key, value);
 * anything else (null, empty, other text) is ignored.
 */
public class JumpUrlUtils {
    private static final String WEB_VIEW_PATH = "/webview/home";

    public static Jump createJump(String url) {
        return new Jump(url);
    }

    public static Jump createJump(String url, String title) {
        return new Jump(url).with(title);
    }

    public static class Jump {
        private String mUrl;
        private String mTitle;
        private Bundle mExtras = new Bundle();

        private Jump(String url) {
            mUrl = url;
        }

        /**
         * The title shown by the web view screen; app paths ignore it.
         */
        public Jump with(String title) {
            mTitle = title;
            return this;
        }

        public Jump with(String key, String value) {
            mExtras.putString(key, value);
            return this;
        }

        public Jump with(String key, int value) {
            mExtras.putInt(key, value);
            return this;
        }

        public void start() {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            String lowerUrl = mUrl.toLowerCase();
            if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
                ARouter.getInstance().build(WEB_VIEW_PATH)
                        .withString("webUrl", mUrl)
                        .withString("webTitle", mTitle)
                        .navigation();
            } else if (mUrl.matches("^/[^/]+/.+")) {
                // ARouter throws on a path without a leading "/" or without a group segment,
                // so only "/group/name" reaches it.
                ARouter.getInstance().build(mUrl)
                        .with(mExtras)
                        .navigation();
            }
        }
    }
}
