/*
 * Supplies the three fixed pages of the circle detail pager: a ForwardFragment, a CommentFragment
 * and a ZanFragment at indices 0, 1 and 2. setCircleDetail and setRefreshCommentList cast list
 * entries by those indices. The order built in initFragment and the titles in getPageTitle must
 * therefore stay aligned with it.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.fragment.CommentFragment;
import com.dranefen.android.home.schoolmate.fragment.ForwardFragment;
import com.dranefen.android.home.schoolmate.fragment.ZanFragment;

import java.util.ArrayList;

public class SchoolmateDetailAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> mDetailFragments = new ArrayList<>();

    public SchoolmateDetailAdapter(FragmentManager fm) {
        super(fm);
        initFragment();
    }

    /**
     * Built once in the constructor, so getItem always hands out these same instances. A recreated
     * activity's fragment manager brings back its own instances instead, and instantiateItem puts
     * those in their place.
     */
    private void initFragment(){
        ForwardFragment forwardFragment = new ForwardFragment();
        CommentFragment commentFragment = new CommentFragment();
        ZanFragment zanFragment = new ZanFragment();

        mDetailFragments.add(forwardFragment);
        mDetailFragments.add(commentFragment);
        mDetailFragments.add(zanFragment);
    }
    @Override
    public Fragment getItem(int position) {
        return mDetailFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Replacing the entry keeps the index casts in setCircleDetail and setRefreshCommentList
        // aimed at the fragment the pager actually shows, not at a detached constructor-made
        // instance.
        mDetailFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return mDetailFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 1 get their own titles, and any other position falls through to the
        // third, which covers all three pages that getCount reports.
        return position == 0 ? "转发" : position == 1 ? "评论" : "赞";
    }

    /**
     * The same circle object goes to all three pages. If this is called before the pager
     * instantiates them, it reaches the constructor-made instances.
     */
    public void setCircleDetail(SchoolmateCircle schoolmateCircleDetail){
        ((ForwardFragment)mDetailFragments.get(0)).setSchoolmateCircle(schoolmateCircleDetail);
        ((CommentFragment)mDetailFragments.get(1)).setSchoolmateCircle(schoolmateCircleDetail);
        ((ZanFragment)mDetailFragments.get(2)).setSchoolmateCircle(schoolmateCircleDetail);
    }

    public void setRefreshCommentList(){
        ((CommentFragment)mDetailFragments.get(1)).refreshCommentList();
    }
}
