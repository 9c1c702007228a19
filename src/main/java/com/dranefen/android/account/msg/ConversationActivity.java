/*
 * Conversation screen: it builds a ConversationPresenter, inflates the account conversation layout
 * and sets a fixed title. It declares no route path and adds no other behaviour.
 */
package com.dranefen.android.account.msg;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

public class ConversationActivity extends BaseActivity<ConversationContract.Presenter> implements ConversationContract.View {
    @Override
    protected BasePresenter getPresenter() {
        return new ConversationPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_msg_conversation_layout;
    }

    @Override
    protected void initView() {
        setTitle("聊天界面");
    }
}
