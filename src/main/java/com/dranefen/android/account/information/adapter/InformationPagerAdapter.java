/*
 * Supplies a two-page ViewPager for the account information screen, with the circle-post list page
 * first and the photo page second. The constructor builds both fragments once, so getItem returns
 * the same instances by index and getCount stays at two.
 */
package com.dranefen.android.account.information.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dranefen.android.account.information.fragment.MinePhotoFragment;
import com.dranefen.android.account.information.fragment.MineSchoolmateFragment;
import com.dranefen.android.base.BaseFragmentV4;

import java.util.ArrayList;

public class InformationPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragmentV4> mFragmentArrayList = new ArrayList<>();

    public InformationPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments() {
        mFragmentArrayList.add(new MineSchoolmateFragment());
        mFragmentArrayList.add(new MinePhotoFragment());
    }

    @Override
    public BaseFragmentV4 getItem(int position) {
        return mFragmentArrayList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentArrayList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the first title and every other position gets the second, which matches
        // the order the fragments are added in initFragments.
        return position==0?"树洞":"相册";
    }
}
