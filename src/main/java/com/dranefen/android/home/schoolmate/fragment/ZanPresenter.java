/*
 * Presenter with no behaviour of its own; it only fills the ZanContract slot.
 */
package com.dranefen.android.home.schoolmate.fragment;

public class ZanPresenter extends ZanContract.Presenter{

}
