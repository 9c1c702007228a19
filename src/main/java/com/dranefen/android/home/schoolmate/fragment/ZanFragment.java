/*
 * Shows a circle post's zan member list in a vertical list, or a no-result panel with a tip when
 * the list is empty. It sends no request. The host passes a circle, and the member list that
 * circle already carries is shown directly. The adapter is created on the first non-empty list and
 * reused after that.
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
import com.dranefen.android.home.schoolmate.adapter.SchoolmateZanAdapter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

public class ZanFragment extends BaseFragmentV4<ZanPresenter> implements ZanContract.View {

    @BindView(R.id.rv_zan)
    RecyclerView mZanRv;

    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl;

    @BindView(R.id.tv_no_result)
    TextView mNoResultTipsTv;

    private SchoolmateZanAdapter mSchoolmateZanAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new ZanPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_zan_layout;
    }

    @Override
    protected void initView() {
        LinearLayoutManager zanLayoutManager = new LinearLayoutManager(getActivity());
        zanLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mZanRv.setLayoutManager(zanLayoutManager);
    }

    public void setSchoolmateCircle(SchoolmateCircle schoolmateCircleDetail) {
        // Three cases show the no-result panel: a null circle, a null member list, or an empty
        // member list.
        if (schoolmateCircleDetail == null || schoolmateCircleDetail.schoolmateCircleZanMemberList == null || schoolmateCircleDetail.schoolmateCircleZanMemberList.isEmpty()) {
            mNoResultLl.setVisibility(View.VISIBLE);
            mZanRv.setVisibility(View.GONE);
            mNoResultTipsTv.setText("门庭冷落， 何不雪中送Ta一赞");
        } else {
            // Each call sets the visibility of both views, so exactly one of the list and the
            // no-result panel is visible after any switch between empty and non-empty data.
            mNoResultLl.setVisibility(View.GONE);
            mZanRv.setVisibility(View.VISIBLE);
            // The first non-empty list creates and attaches the adapter, and later calls hand the
            // new list to that same adapter.
            if (mSchoolmateZanAdapter == null) {
                mSchoolmateZanAdapter = new SchoolmateZanAdapter(getActivity(), schoolmateCircleDetail.schoolmateCircleZanMemberList);
                mZanRv.setAdapter(mSchoolmateZanAdapter);
            } else {
                mSchoolmateZanAdapter.setSchoolmateZan(schoolmateCircleDetail.schoolmateCircleZanMemberList);
            }
        }
    }
}
