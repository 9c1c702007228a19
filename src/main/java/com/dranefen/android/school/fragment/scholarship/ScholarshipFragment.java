/*
 * Shows a school's scholarships in a list. At set-up it reads the school id from the hosting
 * detail activity and asks the presenter for the list. The list comes back through setScholarship:
 * the first non-null list creates and attaches the adapter, and later lists replace its data.
 */
package com.dranefen.android.school.fragment.scholarship;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.adapter.ScholarshipAdapter;
import com.dranefen.android.school.entity.Scholarship;
import com.dranefen.android.ui.MyListView;

import java.util.ArrayList;

public class ScholarshipFragment extends BaseFragment<ScholarshipPresenter> implements ScholarshipContract.View {

    @BindView(R.id.lv_scholarship)
    MyListView mScholarshipLv;

    private ScholarshipAdapter mScholarshipAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new ScholarshipPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_scholarship_layout;
    }

    @Override
    protected void initView() {
        SchoolDetailActivity schoolDetailActivity = (SchoolDetailActivity) getActivity();
        // getActivity returns null while the fragment is detached, and then no request is sent. A
        // host of another type makes the cast throw.
        if (schoolDetailActivity != null) {
            mPresenter.getScholarship(schoolDetailActivity.mSchoolId);
        }
    }

    @Override
    public void setScholarship(ArrayList<Scholarship> scholarships) {
        // A null list changes nothing, and an empty one shows no rows.
        if (scholarships != null) {
            if (mScholarshipAdapter == null) {
                mScholarshipAdapter = new ScholarshipAdapter(getActivity(), scholarships);
                mScholarshipLv.setAdapter(mScholarshipAdapter);
            } else {
                mScholarshipAdapter.setScholarshipList(scholarships);
            }
        }
    }
}
