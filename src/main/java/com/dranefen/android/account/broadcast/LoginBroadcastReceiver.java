/*
 * Receives broadcasts carrying a login state and forwards them to the LoginInterface given to the
 * constructor. Senders put LOGIN_STATE as an int extra on an Intent with ACTION; AccountActivity
 * sends STATE_LOGIN_OUT this way when the user signs out.
 */
package com.dranefen.android.account.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 登录广播
 */

public class LoginBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = LoginBroadcastReceiver.class.getName();
    public final static String ACTION = "com.dranefen.android.login";
    public final static String LOGIN_STATE = "loginState";
    public final static int STATE_LOGIN_IN = 1;
    public final static int STATE_LOGIN_OUT = 0;

    /**
     * No-op callback, replaced by the one passed to the constructor.
     */
    private LoginInterface mLoginInterface = new LoginInterface() {
        @Override
        public void login() {

        }

        @Override
        public void logout() {

        }
    };

    public interface LoginInterface{
        void login();
        void logout();
    }

    public LoginBroadcastReceiver(LoginInterface loginInterface){
        mLoginInterface = loginInterface;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra counts as STATE_LOGIN_OUT, so an intent without a state triggers
        // logout(). Values other than 0 and 1 are ignored.
        int loginState = intent.getIntExtra(LoginBroadcastReceiver.LOGIN_STATE,STATE_LOGIN_OUT);
        switch (loginState){
            case STATE_LOGIN_OUT:
                mLoginInterface.logout();
                break;
            case STATE_LOGIN_IN:
                mLoginInterface.login();
                break;
            default:
                break;
        }
    }
}
