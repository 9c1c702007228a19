/*
 * Contract for the major catalog. The presenter loads subject types and the majors of one type.
 * The view receives each list and reports a type selection through onMajorTypeClick.
 */
package com.dranefen.android.school.major;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolMajorContent;
import com.dranefen.android.school.entity.SchoolMajorType;

import java.util.ArrayList;

/**
 * 专业目录接口
 */

public interface SchoolMajorListContract {
    interface View extends BaseView {
        void setMajorTypeList(ArrayList<SchoolMajorType> schoolMajorTypes);

        void setMajorContentList(ArrayList<SchoolMajorContent> schoolMajorContents);

        /**
         * The view's own handler for a chosen type. The list activity uses it to trigger
         * getMajorContentList.
         */
        void onMajorTypeClick(SchoolMajorType schoolMajorType);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract public void getMajorTypeList();

        /**
         * The type is identified by its name string.
         */
        abstract public void getMajorContentList(String subjectTypeName);
    }
}
