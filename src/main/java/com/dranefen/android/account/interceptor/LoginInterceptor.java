/*
 * Gates navigation to three routes on login state. For those paths, when MemoryCatch reports no
 * login, the route is interrupted and the login page is opened instead. Every other route passes
 * through unchanged.
 */
package com.dranefen.android.account.interceptor;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.storage.MemoryCatch;

@Interceptor(priority = 5)
public class LoginInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Paths are compared as exact strings, so a new route needs its own clause here before it
        // is gated.
        if (postcard.getPath().equals("/schoolmate/writerComment")
                || postcard.getPath().equals("/account/msg")
                || postcard.getPath().equals("/school/schoolmate/write")) {
            if (MemoryCatch.getInstance().isLogin() == false) {
                // The original route is interrupted before login is opened, so it is never
                // resumed; the cause passed is null.
                callback.onInterrupt(null);
                ARouter.getInstance().build("/account/login").navigation();
            } else {
                callback.onContinue(postcard);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
        Log.e("testService", LoginInterceptor.class.getName() + " has init.");
    }
}
