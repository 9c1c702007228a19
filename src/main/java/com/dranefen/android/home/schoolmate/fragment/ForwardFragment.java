/*
 * Shows the shares of a circle post in a vertical list, or a no-result panel with a tip when there
 * are none. Unlike the comment screen, it sends no request. The host passes a circle, and the
 * shares that circle already carries are shown directly. The adapter is created on the first
 * non-empty list and reused after that.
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
import com.dranefen.android.home.schoolmate.adapter.SchoolmateForwardAdapter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

public class ForwardFragment extends BaseFragmentV4<ForwardPresenter> implements ForwardContract.View {

    @BindView(R.id.lv_forward)
    RecyclerView mForwardLv;

    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl;

    @BindView(R.id.tv_no_result)
    TextView mNoResultTipsTv;

    private SchoolmateForwardAdapter mSchoolmateForwardAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new ForwardPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_forward_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager forwardLayoutManager = new LinearLayoutManager(getActivity());
        forwardLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mForwardLv.setLayoutManager(forwardLayoutManager);
    }

    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircleDetail) {
        // Three cases show the no-result panel: a null circle, a null share list, or an empty
        // share list.
        if (schoolmateCircleDetail == null || schoolmateCircleDetail.schoolmateShares == null || schoolmateCircleDetail.schoolmateShares.isEmpty()) {
            mNoResultLl.setVisibility(View.VISIBLE);
            mForwardLv.setVisibility(View.GONE);
            mNoResultTipsTv.setText("寥寥无几， 何不转发一下，做第一个吃西红柿的人！");
        } else {
            // Each call sets the visibility of both views, so exactly one of the list and the
            // no-result panel is visible after any switch between empty and non-empty data.
            mNoResultLl.setVisibility(View.GONE);
            mForwardLv.setVisibility(View.VISIBLE);
            // The first non-empty list creates and attaches the adapter, and later calls hand the
            // new list to that same adapter.
            if (mSchoolmateForwardAdapter == null) {
                mSchoolmateForwardAdapter = new SchoolmateForwardAdapter(getActivity(), schoolmateCircleDetail.schoolmateShares);
                mForwardLv.setAdapter(mSchoolmateForwardAdapter);
            } else {
                mSchoolmateForwardAdapter.setSchoolmateForward(schoolmateCircleDetail.schoolmateShares);
            }
        }
    }
}
