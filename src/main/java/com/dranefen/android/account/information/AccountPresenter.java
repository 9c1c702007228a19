/*
 * Presenter for the account screen; it adds nothing to AccountContract.Presenter.
 */
package com.dranefen.android.account.information;

public class AccountPresenter extends AccountContract.Presenter {
}
