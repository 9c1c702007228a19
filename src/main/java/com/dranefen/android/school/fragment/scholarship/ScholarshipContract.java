/*
 * Pairs the scholarship tab's view, which displays a list of scholarships, with an abstract
 * presenter. Unlike the other tabs, the caller passes the school id in.
 */
package com.dranefen.android.school.fragment.scholarship;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.Scholarship;

import java.util.ArrayList;

public interface ScholarshipContract {

    interface View extends BaseView {

        void setScholarship(ArrayList<Scholarship> scholarships);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getScholarship(String schoolId);
    }
}
