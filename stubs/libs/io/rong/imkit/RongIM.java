/*
 * Nothing here reaches a chat server; init only keeps the application context, where the Rong kit
 * sets up its SDK.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

/**
 * Stand-in for the Rong IM kit (io.rong.imkit): connects through RongIMClient, keeps the app's
 * UserInfoProvider, and opens the app's own chat screens by ACTION_VIEW intents on
 * rong://<package>/conversationlist?<type>=<aggregate>... and
 * rong://<package>/conversation/private?targetId=<id>&title=<name>, which the manifest maps.
 */
public class RongIM {

    private static final RongIM mRongIM = new RongIM();

    private static Context mContext;
    private static UserInfoProvider mUserInfoProvider;
    private static boolean mIsCacheUserInfo;

    public static RongIM getInstance() {
        return mRongIM;
    }

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /**
     * Never read here, unlike the Rong kit, which asks this provider for users and caches them if
     * told.
     */
    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        mUserInfoProvider = userInfoProvider;
        mIsCacheUserInfo = isCacheUserInfo;
    }

    /**
     * @param supportedConversation 会话类型名 → 是否把该类型聚合成一行
     */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversationlist");
        for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title)
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
