/*
 * Presenter for the message screen, with no members beyond the contract's base.
 */
package com.dranefen.android.account.msg;

public class MsgPresenter extends MsgContract.Presenter {

}
