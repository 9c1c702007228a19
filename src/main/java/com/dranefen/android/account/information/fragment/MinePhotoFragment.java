/*
 * Provides the photo page of the information pager: it gives the base fragment a
 * MinePhotoPresenter and the photo layout, and does no further view setup.
 */
package com.dranefen.android.account.information.fragment;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;

public class MinePhotoFragment extends BaseFragmentV4<MinePhotoContract.Presenter> implements MinePhotoContract.View{
    @Override
    protected BasePresenter getPresenter() {
        return new MinePhotoPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_photo_layout;
    }

    @Override
    protected void initView() {

    }


}
