/*
 * Shows a schoolmate feed: a vertical RecyclerView of SchoolmateCircle posts with a horizontal
 * strip of users above it, inserted as a header through HeaderAndFooterWrapper. The presenter
 * fetches data and calls back into this fragment through the contract's View methods. The two
 * action-bar titles switch between the focus and hot sources, swipe-to-refresh reloads the feed,
 * and scrolling to the end asks for more. The first feed result builds the adapter and later
 * results are appended, which is why each reload clears the adapter first.
 */
package com.dranefen.android.home.schoolmate;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.schoolmate.adapter.SchoolmateCircleAdapter;
import com.dranefen.android.home.schoolmate.adapter.SchoolmateHeadAdapter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.ui.ActionBarView;
import com.dranefen.android.ui.HeaderAndFooterWrapper;
import com.dranefen.android.ui.IActionBarClickListener;
import com.dranefen.android.ui.ItemDecoration;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

public class LifeFragment extends BaseFragment<SchoolmateCirclePresenter> implements SchoolmateCircleContract.View,
        IActionBarClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_schoolmate_circle)
    RecyclerView mSchoolmateCircle;

    @BindView(R.id.rl_action_bar)
    RelativeLayout mActionBarRl;
    @BindView(R.id.tv_left)
    TextView mSendStateTv;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Not bound from the layout; initView creates it and setSchoolmateCircleList adds it as the
     * feed's header.
     */
    RecyclerView mSchoolmateHead;

    private SchoolmateHeadAdapter mSchoolmateHeadAdapter;
    private SchoolmateCircleAdapter mSchoolmateCircleAdapter;

    private ActionBarView mActionBarView;

    /**
     * Keeps scrolling from firing a second page request while one is pending; only
     * setSchoolmateCircleList sets it back to false.
     */
    private boolean mIsLoadingMore = false;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolmateCirclePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.life_layout;
    }

    @Override
    protected void initView() {
        mActionBarView = new ActionBarView(getActivity(), mActionBarRl);
        mActionBarView.setActionBarClickListener(this);
        // The left slot holds the compose action, not a back button.
        mActionBarView.setLeftIsBack(false);

        mSendStateTv.setOnClickListener(this);

        mActionBarView.setTitle1(R.string.schoolmate_focus);
        mActionBarView.setTitle2(R.string.schoolmate_hot);

        final LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSchoolmateCircle.setLayoutManager(recommendLinearLayoutManager);
        mSchoolmateCircle.addItemDecoration(new ItemDecoration(0, 0,
                UIUtil.dip2px(getActivity(), 10), 0));

        LinearLayoutManager headLinearLayoutManager = new LinearLayoutManager(getActivity());
        headLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSchoolmateHead = new RecyclerView(getActivity());
        // RecyclerView.LayoutParams is used because the strip becomes a child of the outer feed
        // RecyclerView once the wrapper adds it as a header.
        mSchoolmateHead.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int padding5Dp = UIUtil.dip2px(getActivity(), 5);
        mSchoolmateHead.setPadding(padding5Dp, padding5Dp, padding5Dp, padding5Dp);
        mSchoolmateHead.setLayoutManager(headLinearLayoutManager);
        mSchoolmateHead.addItemDecoration(new ItemDecoration(UIUtil.dip2px(getActivity(), 10), 0,
                0, 0));

        // The first load uses the focus source, the one the first title selects.
        mPresenter.getFocus();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSchoolmateCircle.addOnScrollListener(new RecyclerView.OnScrollListener() {//set load more listener for the RecyclerView
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //dy>0:下滑；dy<0:上滑
                if (dy > 0) {
                    if (!mIsLoadingMore) {
                        int visibleItemCount = recommendLinearLayoutManager.getChildCount();
                        int totalItemCount = recommendLinearLayoutManager.getItemCount();
                        int pastVisiblesItems = recommendLinearLayoutManager.findFirstVisibleItemPosition();

                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            mIsLoadingMore = true;
                            mPresenter.getSchoolmateCircleList();
                        }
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
        // Undoes the GONE set by a title switch and stops the refresh spinner.
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);

        mIsLoadingMore = false;

        // On the first delivery the header strip is attached to the wrapper. On later deliveries
        // the list is appended, so reloads must clear the adapter before results arrive.
        if (mSchoolmateCircleAdapter == null) {
            mSchoolmateCircleAdapter = new SchoolmateCircleAdapter(this, schoolmateCircleList);

            HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper<>(mSchoolmateCircleAdapter);
            headerAndFooterWrapper.addHeaderView(mSchoolmateHead);

            mSchoolmateCircle.setAdapter(headerAndFooterWrapper);
        } else {
            mSchoolmateCircleAdapter.addSchoolmateCircle(schoolmateCircleList);
        }
    }

    @Override
    public void setSchoolmateCircleHeadHot(ArrayList<UserObject> schoolmateCircleHeadList) {
        // This method and setSchoolmateCircleHeadFocus share one strip adapter. Whichever arrives
        // first creates it, and later calls pass their list to that same adapter.
        mSchoolmateHead.setVisibility(View.VISIBLE);

        if (mSchoolmateHeadAdapter == null) {
            mSchoolmateHeadAdapter = new SchoolmateHeadAdapter(getActivity(), schoolmateCircleHeadList);
            mSchoolmateHead.setAdapter(mSchoolmateHeadAdapter);
        } else {
            mSchoolmateHeadAdapter.setSchoolmateHead(schoolmateCircleHeadList);
        }
    }

    @Override
    public void setSchoolmateCircleHeadFocus(ArrayList<UserObject> schoolmateCircleHeadList) {
        mSchoolmateHead.setVisibility(View.VISIBLE);

        if (mSchoolmateHeadAdapter == null) {
            mSchoolmateHeadAdapter = new SchoolmateHeadAdapter(getActivity(), schoolmateCircleHeadList);
            mSchoolmateHead.setAdapter(mSchoolmateHeadAdapter);
        } else {
            mSchoolmateHeadAdapter.setSchoolmateHead(schoolmateCircleHeadList);
        }
    }

    @Override
    public void setAddZanResult() {
        // After a like, the whole feed is reloaded through the refresh path instead of updating
        // the one post.
        onRefresh();
    }

    @Override
    public void onLeftClick(TextView leftView) {

    }

    @Override
    public void onRightClick(TextView rightView) {

    }

    @Override
    public void onTitle1Click(TextView title1View, boolean alreadySelected) {
        // When alreadySelected is true, only a toast is shown. Otherwise the feed is cleared and
        // reloaded.
        if (alreadySelected) {
            Toast.makeText(getActivity(), "当前已是最新内容", Toast.LENGTH_SHORT).show();
        } else {
            if (mSchoolmateCircleAdapter != null) {
                mSchoolmateCircleAdapter.clearCircle();
            }

            mPresenter.getFocus();
            // The list and the strip stay hidden until the data setters make them visible again.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mSchoolmateHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTitle2Click(TextView title2View, boolean alreadySelected) {
        if (alreadySelected) {
            Toast.makeText(getActivity(), "当前已是最新内容", Toast.LENGTH_SHORT).show();
        } else {
            if (mSchoolmateCircleAdapter != null) {
                mSchoolmateCircleAdapter.clearCircle();
            }

            // Same flow as the first title, but loads from the hot source.
            mPresenter.getHot();
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mSchoolmateHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // Only the left text view is handled; it opens the write screen route.
                JumpUrlUtils.createJump("/school/schoolmate/write").start();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so share flows started from this screen get
        // their results back.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // The presenter's page is cleared before the fetch so the request starts again rather than
        // continuing the previous paging.
        mPresenter.setPage(null);
        mPresenter.getSchoolmateCircleList();

        if (mSchoolmateCircleAdapter != null) {
            mSchoolmateCircleAdapter.clearCircle();
        }
    }
}
