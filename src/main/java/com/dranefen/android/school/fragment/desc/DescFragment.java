/*
 * Shows a school's description text as one tab of the school-detail page. On initView it asks
 * DescPresenter for the detail. The presenter reads the detail the host activity already holds and
 * hands it back through setSchoolDetail, which fills the text view. No request is sent from this
 * tab.
 */
package com.dranefen.android.school.fragment.desc;

import android.widget.TextView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.fragment.ISchoolDetail;

public class DescFragment extends BaseFragment<DescContract.Presenter> implements DescContract.View, ISchoolDetail
{
    @BindView(R.id.tv_school_desc)
    TextView mSchoolDescTv;

    @Override
    protected BasePresenter getPresenter()
    {
        return new DescPresenter();
    }

    @Override
    protected int getLayoutResourceId()
    {
        return R.layout.school_detail_desc_fragment;
    }

    @Override
    protected void initView()
    {
        // Runs after the views are bound, so mSchoolDescTv exists by the time the presenter calls
        // back synchronously.
        mPresenter.getSchoolDetail();
    }

    @Override
    public void setSchoolDetail(SchoolDetail schoolDetail)
    {
        // schoolDetail must be non-null here; only its schoolDetails text is shown.
        mSchoolDescTv.setText(schoolDetail.schoolDetails);
    }

    @Override
    public String getTabName()
    {
        return TYPE_SCHOOL_DESC;
    }
}
