/*
 * Shows the comments of one circle post in a vertical list, or a no-result panel with a tip when
 * there are none. The host passes a circle to setSchoolmateCircle, and the presenter fetches the
 * comments and calls back setSchoolmateComment. refreshCommentList resets paging and fetches again
 * using the circle the presenter already holds. The adapter is created on the first non-empty
 * result and reused after that.
 */
package com.dranefen.android.home.schoolmate.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.schoolmate.adapter.SchoolmateCommentAdapter;
import com.dranefen.android.home.schoolmate.detail.CircleDetailActivity;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public class CommentFragment extends BaseFragmentV4<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.rv_comment)
    RecyclerView mCommentRv;

    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl;

    @BindView(R.id.tv_no_result)
    TextView mNoResultTipsTv;

    private SchoolmateCommentAdapter mSchoolmateCommentAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_comment_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getActivity());
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCommentRv.setLayoutManager(commentLayoutManager);
    }

    /**
     * Only forwards to the presenter, so the display changes later, when the request's callback
     * arrives.
     */
    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircleDetail) {
        mPresenter.getCommentList(schoolmateCircleDetail);
    }



    @Override
    public void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateComments, boolean toBottom) {
        // A null list and an empty list are handled the same way: the list is hidden and the
        // no-result panel with its fixed tip is shown.
        if (schoolmateComments == null || schoolmateComments.isEmpty()) {
            mNoResultLl.setVisibility(View.VISIBLE);
            mCommentRv.setVisibility(View.GONE);
            mNoResultTipsTv.setText("鸦雀无声， 何不吟诗一首？");
        } else {
            mCommentRv.setVisibility(View.VISIBLE);
            mNoResultLl.setVisibility(View.GONE);
            // One adapter stays attached to the RecyclerView, and later lists replace its contents
            // instead of a new adapter being set.
            if (mSchoolmateCommentAdapter == null) {
                mSchoolmateCommentAdapter = new SchoolmateCommentAdapter(getActivity(), schoolmateComments);
                mCommentRv.setAdapter(mSchoolmateCommentAdapter);
            } else {
                mSchoolmateCommentAdapter.setSchoolmateComment(schoolmateComments);
            }
            // toBottom is true only for fetches made without a circle, such as from
            // refreshCommentList. The scroll runs only when the host is a CircleDetailActivity.
            if (toBottom && getActivity() instanceof CircleDetailActivity) {
                CircleDetailActivity circleDetailActivity = (CircleDetailActivity) getActivity();
                circleDetailActivity.scrollToBottom();
            }

        }
    }

    /**
     * Paging is reset before the fetch. The null argument makes the presenter reuse its stored
     * circle, so setSchoolmateCircle must have run first.
     */
    public void refreshCommentList(){
        mPresenter.cleanPages();
        mPresenter.getCommentList(null);
    }
}
