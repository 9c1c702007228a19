/*
 * Pairs the admissions tab with its presenter. The presenter fetches the admissions reply and
 * delivers its body to the view.
 */
package com.dranefen.android.school.fragment.enroll;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.response.GetSchoolEnrollResponse;

public interface EnrollContract
{
    interface View extends BaseView
    {
        void setSchoolEnroll(GetSchoolEnrollResponse.ResponseBody data);
    }

    abstract class Presenter extends BasePresenter<EnrollContract.View>
    {
        abstract void getSchoolEnroll();
    }
}
