package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Rong IM library (io.rong.imlib): the connection to the chat service. A token
 * reads "<userId>:<random hex>"; connecting with it makes that user the current one until logout.
 */
public class RongIMClient {

    private static final RongIMClient mRongIMClient = new RongIMClient();

    private String mCurrentUserId;

    public static RongIMClient getInstance() {
        return mRongIMClient;
    }

    /**
     * Reports on the main thread onSuccess with the user id in the token, or onTokenIncorrect
     * when the token holds no ':'.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int colon = token == null ? -1 : token.indexOf(':');
                if (colon < 0) {
                    callback.onTokenIncorrect();
                } else {
                    mRongIMClient.mCurrentUserId = token.substring(0, colon);
                    callback.onSuccess(mRongIMClient.mCurrentUserId);
                }
            }
        });
    }

    public void logout() {
        mCurrentUserId = null;
    }

    public static abstract class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    /**
     * 连接错误码。这里的连接不会出错，所以没有取值。
     */
    public enum ErrorCode {
    }
}
