/*
 * Shows circle posts in a vertical RecyclerView and pages more in as the user scrolls to the end.
 * It asks a SchoolmateCirclePresenter for data and receives pages through setSchoolmateCircleList,
 * creating the adapter on the first page and appending later ones. A like result triggers
 * onRefresh, which resets paging, requests again and clears the adapter's list. Share results from
 * the share SDK arrive through onActivityResult.
 */
package com.dranefen.android.account.information.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.adapter.MineSchoolmateCircleAdapter;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.schoolmate.SchoolmateCircleContract;
import com.dranefen.android.home.schoolmate.SchoolmateCirclePresenter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.ItemDecoration;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

public class MineSchoolmateFragment extends BaseFragmentV4<SchoolmateCirclePresenter> implements SchoolmateCircleContract.View, View.OnClickListener {

    @BindView(R.id.rv_schoolmate_circle)
    RecyclerView mSchoolmateCircle;
    private MineSchoolmateCircleAdapter mSchoolmateCircleAdapter;
    /**
     * Set when a page request starts and cleared when a page arrives, so further scrolling doesn't
     * send a second request while one is pending.
     */
    private boolean mIsLoadingMore = false;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolmateCirclePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_schoolmate_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSchoolmateCircle.setLayoutManager(recommendLinearLayoutManager);
        mSchoolmateCircle.addItemDecoration(new ItemDecoration(0, 0,
                UIUtil.dip2px(getActivity(),10), 0));
        mPresenter.getFocus();
        mSchoolmateCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can load. For example, with 5 visible children, the first
                // visible at position 15 and 20 items in all, 5 + 15 >= 20, so the next page is
                // requested.
                if(dy > 0 && !mIsLoadingMore) {
                    int visibleItemCount = recommendLinearLayoutManager.getChildCount();
                    int totalItemCount = recommendLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = recommendLinearLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        mIsLoadingMore = true;
                        mPresenter.getSchoolmateCircleList();
                    }
                }
            }
        });
    }

    private void setNoResult() {
        mNoResultLl.setVisibility(View.VISIBLE);
        mNoResultTv.setText("校友们比较羞涩,暂时未开放此功能,等大家熟悉了再来关注吧!!!  ^_^");
    }

    @Override
    public void setSchoolmateCircleList(ArrayList<SchoolmateCircle> schoolmateCircleList) {
        mIsLoadingMore = false;
        // The first page becomes the adapter's own list, and later pages are appended to it.
        if (mSchoolmateCircleAdapter == null) {
            mSchoolmateCircleAdapter = new MineSchoolmateCircleAdapter(this, schoolmateCircleList);
            mSchoolmateCircle.setAdapter(mSchoolmateCircleAdapter);
        } else {
            mSchoolmateCircleAdapter.addSchoolmateCircle(schoolmateCircleList);
        }
    }

    @Override
    public void setSchoolmateCircleHeadHot(ArrayList<UserObject> schoolmateCircleHeadList) {

    }

    @Override
    public void setSchoolmateCircleHeadFocus(ArrayList<UserObject> schoolmateCircleHeadList) {

    }

    @Override
    public void setAddZanResult() {
        onRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share callbacks registered in the adapter can
        // fire.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    public void onRefresh() {
        // setPage(null) runs before the request so that request uses the cleared page value.
        mPresenter.setPage(null);
        mPresenter.getSchoolmateCircleList();
        // The adapter list is cleared after the request is sent, so the reply lands in an empty
        // list only if it arrives after this method returns.
        if (mSchoolmateCircleAdapter != null) {
            mSchoolmateCircleAdapter.clearCircle();
        }
    }
}
