/*
 * Pairs the comment list screen with its presenter: the presenter fetches a circle's comments and
 * returns them through the view's single callback.
 */
package com.dranefen.android.home.schoolmate.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;

import java.util.ArrayList;

public interface CommentContract {

    interface View extends BaseView {

        /**
         * toBottom tells the view whether to scroll the host page down after showing the list.
         */
        void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateComments, boolean toBottom);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getCommentList(SchoolmateCircle schoolmateCircleDetail);

        abstract void cleanPages();
    }
}
