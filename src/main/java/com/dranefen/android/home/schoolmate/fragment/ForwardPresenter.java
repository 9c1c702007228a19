/*
 * Presenter with no behaviour of its own; it only fills the ForwardContract slot.
 */
package com.dranefen.android.home.schoolmate.fragment;

public class ForwardPresenter extends ForwardContract.Presenter {
}
