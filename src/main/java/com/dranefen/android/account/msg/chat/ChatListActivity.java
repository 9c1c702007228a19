/*
 * Chat list screen: it supplies a ChatListPresenter and the chat list layout to BaseActivity and
 * sets its title from a string resource. It declares no route and no click handling.
 */
package com.dranefen.android.account.msg.chat;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

public class ChatListActivity extends BaseActivity<ChatListPresenter> implements ChatListContract.View {
    @Override
    protected BasePresenter getPresenter() {
        return new ChatListPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_chat_list_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_msg_chat_list_title);

    }
}
