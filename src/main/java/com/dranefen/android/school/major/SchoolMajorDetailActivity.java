/*
 * Shows the description of one major at one school, taken from the launching intent's extras, and
 * lets the user collapse or expand that description by tapping its header row. The title joins the
 * school name and the major name when both extras are present. The header arrow and the
 * description's visibility are toggled together on each tap. setMajorDetail overwrites the
 * description text whenever the detail presenter delivers a response.
 */
package com.dranefen.android.school.major;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.entity.SchoolMajor;

/**
 * 专业详情页
 */
@Route(path = "/school/majorDetail")
public class SchoolMajorDetailActivity extends BaseActivity<SchoolMajorDetailPresenter>
        implements SchoolMajorDetailContract.View {
    /**
     * Keys of the intent extras that carry the Serializable SchoolMajor and SchoolDetail read in
     * initView.
     */
    public static final String SCHOOL_MAJOR = "schoolMajor";
    public static final String SCHOOL_DETAIL = "schoolDetail";

    private SchoolMajor mSchoolMajor;
    private SchoolDetail mSchoolDetail;

    @BindView(R.id.ll_major_detail)
    LinearLayout mMajorLl;
    @BindView(R.id.tv_major_detail)
    TextView mMajorTv;
    @BindView(R.id.tv_major_title)
    TextView mMajorTitleTv;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMajorDetailPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_major_detail_layout;
    }

    @Override
    protected void initView() {
        // Both extras are optional. A missing major leaves the description and the title
        // untouched. A missing school leaves only the title untouched.
        if (getIntent().getExtras() != null) {
            mSchoolMajor = (SchoolMajor) getIntent().getExtras().getSerializable(SCHOOL_MAJOR);
            mSchoolDetail = (SchoolDetail) getIntent().getExtras().getSerializable(SCHOOL_DETAIL);
            if (mSchoolMajor != null) {
                mMajorTv.setText(mSchoolMajor.majorDesc);
            }
            if (mSchoolDetail != null && mSchoolMajor != null) {
                setTitle(mSchoolDetail.schoolName + "-" + mSchoolMajor.majorName);
            }
        }
        mMajorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is picked from the state before the toggle. A visible description is
                // about to be hidden, so it gets the down arrow. A hidden one gets the up arrow.
                int majorMoreIcon = mMajorTv.getVisibility() == View.VISIBLE ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up;
                Drawable drawable = mContext.getResources().getDrawable(majorMoreIcon);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // intrinsic size is applied first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mMajorTitleTv.setCompoundDrawables(null, null, drawable, null);
                // GONE, rather than INVISIBLE, frees the description's space, so the section
                // really collapses.
                mMajorTv.setVisibility(mMajorTv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * A null major keeps whatever text the intent extras supplied.
     */
    @Override
    public void setMajorDetail(SchoolMajor schoolMajor) {
        if (schoolMajor != null) {
            mMajorTv.setText(schoolMajor.majorDesc);
        }
    }
}
