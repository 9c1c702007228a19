/*
 * Concrete photo presenter with no behaviour beyond its base class.
 */
package com.dranefen.android.account.information.fragment;

public class MinePhotoPresenter extends MinePhotoContract.Presenter {
}
