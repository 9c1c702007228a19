/*
 * Pairs the schoolmate detail presenter and view: the presenter receives a schoolmate id, and the
 * view receives a Schoolmate to display.
 */
package com.dranefen.android.school.schoolmate;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.Schoolmate;

public interface SchoolMateDetailContract {
    abstract class Presenter extends BasePresenter<View> {
        abstract public void getSchoolMateDetail(String schoolMateId);
    }

    interface View extends BaseView {
        void setSchoolMateDetail(Schoolmate schoolMate);
    }
}
