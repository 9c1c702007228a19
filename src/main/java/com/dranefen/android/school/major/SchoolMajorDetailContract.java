/*
 * Pairs the detail screen's callback for a fetched major with the presenter's request that takes a
 * numeric major id.
 */
package com.dranefen.android.school.major;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolMajor;

/**
 * 专业详情接口
 */

public interface SchoolMajorDetailContract {
    interface View extends BaseView {
        void setMajorDetail(SchoolMajor schoolMajor);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract public void getMajorDetail(int majorId);
    }
}
