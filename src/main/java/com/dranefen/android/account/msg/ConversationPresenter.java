/*
 * Presenter for the conversation screen; it adds nothing to the contract's base class.
 */
package com.dranefen.android.account.msg;

public class ConversationPresenter extends ConversationContract.Presenter {

}
