/*
 * Pairs the famous-school list screen with its presenter: the presenter's getSchoolList loads the
 * list and delivers it through the view's setSchoolList.
 */
package com.dranefen.android.school;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface FamousSchoolContract {

    interface View extends BaseView {

        void setSchoolList(ArrayList<SchoolProfile> schoolList);

    }

    abstract class Presenter extends BasePresenter<FamousSchoolContract.View> {

        public abstract void getSchoolList();

    }
}
