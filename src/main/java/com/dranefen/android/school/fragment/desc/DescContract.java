/*
 * Pairs the school description view with its presenter. The view only receives a SchoolDetail, and
 * the presenter's single job is to fetch one and push it to the view.
 */
package com.dranefen.android.school.fragment.desc;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolDetail;

public interface DescContract
{
    interface View extends BaseView
    {
        void setSchoolDetail(SchoolDetail schoolDetail);
    }

    abstract class Presenter extends BasePresenter<DescContract.View>
    {
        abstract void getSchoolDetail();
    }
}
