/*
 * Shows a list of school profiles and opens a school's detail screen when one is tapped. Setup
 * asks the presenter for the list. The presenter hands it back through setSchoolList, which builds
 * the adapter on the first delivery and refreshes it afterwards.
 */
package com.dranefen.android.school;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.adapter.FamousSchoolAdapter;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

@Route(path = "/school/famousschool")
public class FamousSchoolListActivity extends BaseActivity<FamousSchoolContract.Presenter> implements FamousSchoolContract.View {

    @BindView(R.id.lv_famous_school)
    ListView mFamousSchoolLv;

    private FamousSchoolAdapter mFamousSchoolAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new FamousSchoolPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_famous_list_layout;
    }

    @Override
    protected void initView() {
        mPresenter.getSchoolList();

        mFamousSchoolLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects the adapter to hold SchoolProfile items; a null item is skipped
                // rather than routed.
                SchoolProfile schoolProfile = (SchoolProfile) parent.getItemAtPosition(position);
                if(schoolProfile != null) {
                    // Appending "" turns the id into a string, which SchoolDetailActivity reads
                    // back with getString under the same key.
                    ARouter.getInstance().build("/school/detail")
                            .withString(SchoolDetailActivity.SCHOOL_ID, schoolProfile.schoolId+"")
                            .navigation();
                }
            }
        });
    }

    @Override
    public void setSchoolList(ArrayList<SchoolProfile> schoolList) {
        // A null list is ignored, so the rows already shown stay.
        if(schoolList != null) {
            // Only the first list creates and attaches an adapter; later lists go to
            // setSchoolProfiles on that same adapter.
            if(mFamousSchoolAdapter == null) {
                mFamousSchoolAdapter = new FamousSchoolAdapter(this, schoolList);
                mFamousSchoolLv.setAdapter(mFamousSchoolAdapter);
            }else{
                mFamousSchoolAdapter.setSchoolProfiles(schoolList);
            }
        }
    }
}
