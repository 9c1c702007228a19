/*
 * Pairs the callbacks LifeFragment implements with the presenter operations that feed them;
 * BasePresenter is typed on this View. The nested View shadows android.view.View, so implementers
 * name it as SchoolmateCircleContract.View.
 */
package com.dranefen.android.home.schoolmate;

import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public interface SchoolmateCircleContract {
    interface View extends BaseView {
        void setSchoolmateCircleList(ArrayList<SchoolmateCircle> schoolmateCircleList);
        void setSchoolmateCircleHeadHot(ArrayList<UserObject> schoolmateCircleHeadList);
        void setSchoolmateCircleHeadFocus(ArrayList<UserObject> schoolmateCircleHeadList);
        void setAddZanResult();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getSchoolmateCircleList();
        public abstract void getSchoolmateCircleHead();
        /**
         * Both actions take a post id; after a like, setAddZanResult reports back to the view.
         */
        public abstract void addShareCount(String id);
        public abstract void addZan(String id);
    }
}
