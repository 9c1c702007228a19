/*
 * Pairs the search screen's view, which receives a list of school profiles, with an abstract
 * presenter that starts a search for a keyword.
 */
package com.dranefen.android.home.fragment.search;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface SearchContract {
    interface View extends BaseView {
        void setSearchList(ArrayList<SchoolProfile> schoolList);
    }

    public abstract class Presenter extends BasePresenter<View> {
        public abstract void search(String keyword);
    }
}
