/*
 * Pairs the comment screen with its presenter: the presenter receives the text and the circle or
 * comment being answered, and calls commentFinished on the view when the request ends.
 */
package com.dranefen.android.home.schoolmate.write;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;

/**
 * 评论发布接口
 */

public interface CommentWriterContract {
    interface View extends BaseView {
        void commentFinished();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The method is package-private, so only classes in this package can override or call it.
         */
        abstract void submitComment(String commentContent,
                                    SchoolmateCircle mSchoolmateCircle, SchoolmateCircleComment mSchoolmateCircleComment);
    }
}
