/*
 * Defines the view and presenter pair for a school list: the presenter loads the list, either with
 * an append flag or narrowed by one Filter, and loads filter groups, and the view receives each
 * result.
 */
package com.dranefen.android.home.fragment;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.entity.Filter;
import com.dranefen.android.home.entity.SchoolListFilter;
import com.dranefen.android.school.entity.SchoolListItem;

import java.util.ArrayList;

/**
 * @Description:MVP接口——View层与Presenter层的接口.
 */
public interface ServerContract {

    interface View extends BaseView {

        void setSchoolList(boolean isAdd, ArrayList<SchoolListItem> schoolList);

        void setSchoolListFilter(ArrayList<SchoolListFilter> schoolListFilters);

        void getSchoolFilter(Filter filter);
    }

    //MVP的控制层接口，回调model的数据
    abstract class Presenter extends BasePresenter<ServerContract.View> {

        /**
         * These methods have no access modifier, so only Presenter subclasses in this same package
         * can implement them.
         */
        abstract void getSchoolList(boolean isAdd);//学校列表

        abstract void getSchoolList(Filter filter);//按筛选条件获取学校列表

        abstract void getSchoolListFilter(boolean isClick);//获取学校列表filter

    }
}
