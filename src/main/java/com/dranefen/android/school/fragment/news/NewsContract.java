/*
 * Pairs the news tab's view, which shows a list of school news, with an abstract presenter that
 * fetches that list.
 */
package com.dranefen.android.school.fragment.news;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolNews;

import java.util.ArrayList;

public interface NewsContract {

    interface View extends BaseView {

        /**
         * The list can be null after a failed request, so implementations must handle null as well
         * as empty.
         */
        void setSchoolNews(ArrayList<SchoolNews> schoolNewList);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getSchoolNews();
    }
}
