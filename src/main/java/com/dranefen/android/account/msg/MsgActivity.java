/*
 * Message screen at route /account/msg, which LoginInterceptor lets through only for a logged-in
 * user. Besides its layout and title, it offers a static helper that opens the RongIM conversation
 * list.
 */
package com.dranefen.android.account.msg;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/account/msg")
public class MsgActivity extends BaseActivity<MsgPresenter> implements MsgContract.View {
    @Override
    protected BasePresenter getPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_msg_title);
    }

    /**
     * Only the private and group conversation types are passed, with private mapped to true and
     * group to false. How the list treats those flags is up to RongIM.
     */
    public static void startConversation(Context context) {
        Map<String, Boolean> map = new HashMap<>();
        map.put(Conversation.ConversationType.PRIVATE.getName(), true);
        map.put(Conversation.ConversationType.GROUP.getName(), false);
        RongIM.getInstance().startConversationList(context, map);
    }
}
