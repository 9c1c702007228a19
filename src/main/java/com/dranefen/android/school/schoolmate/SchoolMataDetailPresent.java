/*
 * Presenter for the schoolmate detail screen; it forwards a Schoolmate already passed in by the
 * activity instead of fetching one.
 */
package com.dranefen.android.school.schoolmate;

import com.dranefen.android.school.entity.Schoolmate;

public class SchoolMataDetailPresent extends SchoolMateDetailContract.Presenter {

    @Override
    public void getSchoolMateDetail(String schoolMateId) {}

    /**
     * The activity calls this overload. The id is ignored, and a null schoolmate sends nothing to
     * the view.
     */
    public void getSchoolMateDetail(String schoolMateId, Schoolmate schoolMate) {
        if (schoolMate != null) {
            mView.setSchoolMateDetail(schoolMate);
        }
    }
}
