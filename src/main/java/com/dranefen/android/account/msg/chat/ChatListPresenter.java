/*
 * Presenter for the chat list screen, adding nothing to its base class.
 */
package com.dranefen.android.account.msg.chat;

public class ChatListPresenter extends ChatListContract.Presenter {
}
