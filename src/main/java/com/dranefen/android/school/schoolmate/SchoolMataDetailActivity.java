/*
 * Shows one schoolmate's name and description, reachable through the router path below. initView
 * reads an id and a serialized Schoolmate from the launching intent's extras and hands both to the
 * presenter. The presenter then calls back setSchoolMateDetail, which fills the two bound text
 * views.
 */
package com.dranefen.android.school.schoolmate;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.entity.Schoolmate;

@Route(path = "/school/schoolmate/detail")
public class SchoolMataDetailActivity extends BaseActivity<SchoolMataDetailPresent>
        implements SchoolMateDetailContract.View {
    /**
     * These are the extra keys the launching code must use; SCHOOLMATE must hold a Serializable
     * Schoolmate.
     */
    public static final String SCHOOLMATE_ID = "schoolmateId";
    public static final String SCHOOLMATE = "schoolmate";
    @BindView(R.id.tv_school_mate_name)
    TextView mSchoolMateNameTv;
    @BindView(R.id.tv_school_mate_desc)
    TextView mSchoolMateDescTv;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMataDetailPresent();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_mate_detail_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.schoolmate_detail);
        mPresenter.getSchoolMateDetail(
                getSchoolMateId(getIntent().getExtras()), getSchoolMate(getIntent().getExtras()));
    }

    private Schoolmate getSchoolMate(Bundle bundle) {
        // Returns null when the intent has no extras; a value under SCHOOLMATE that is not a
        // Schoolmate fails the cast.
        return bundle != null ? (Schoolmate) bundle.getSerializable(SCHOOLMATE) : null;
    }

    private String getSchoolMateId(Bundle bundle) {
        // Falls back to an empty string rather than null when the intent has no extras.
        return bundle != null ? bundle.getString(SCHOOLMATE_ID) : "";
    }

    @Override
    public void setSchoolMateDetail(Schoolmate data) {
        // A null schoolmate leaves both text views as they were inflated from the layout.
        if (data != null) {
            mSchoolMateDescTv.setText(data.desc);
            mSchoolMateNameTv.setText(data.name);
        }
    }
}
