/*
 * Concrete presenter with no members; everything comes from BasePresenter.
 */
package com.dranefen.android.account.setting;

public class AboutUsPresenter extends AboutUsContract.Presenter {
}
