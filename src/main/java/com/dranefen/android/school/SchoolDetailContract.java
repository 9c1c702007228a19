/*
 * Defines the pairing between the school detail screen and its presenter. The presenter fetches
 * the detail, the schoolmates and the majors for a school id, and for each fetch the view has a
 * matching setter that receives the result. Callers invoke the Presenter methods, and results
 * arrive later through the View setters.
 */
package com.dranefen.android.school;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.entity.SchoolMajor;
import com.dranefen.android.school.entity.Schoolmate;

import java.util.ArrayList;

public interface SchoolDetailContract {
    /**
     * Receiving side of the contract; each setter takes the data of one fetch.
     */
    interface View extends BaseView {

        //------getSchoolDetail-------
        public void setSchoolDetail(SchoolDetail schoolDetail);
        //------getSchoolDetail-------

        //------getSchoolMateList-------
        public void setSchoolMateList(ArrayList<Schoolmate> schoolmateList);
        //------getSchoolMateList-------
        //------getSchoolMajorList-------
        public void setSchoolMajorList(ArrayList<SchoolMajor> schoolMajorList);
        //------getSchoolMajorList-------
    }

    /**
     * Abstract base so that a concrete presenter inherits BasePresenter's view handling while
     * supplying the three fetches.
     */
    abstract class Presenter extends BasePresenter<View> {

        //------getSchoolDetail-------
        public abstract void getSchoolDetail(String schoolId);
        //------getSchoolDetail-------

        //------getSchoolMateList-------
        public abstract void getSchoolMateList(String schoolId);
        //------getSchoolMateList-------

        //------getSchoolMajorList-------
        public abstract void getSchoolMajorList(String schoolId);
        //------getSchoolMajorList-------
    }
}
