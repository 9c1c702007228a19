/*
 * Couples the circle detail screen to its presenter. The presenter loads a circle post and the
 * menu labels, and sends share and addZan actions. It delivers results through the View callbacks.
 */
package com.dranefen.android.home.schoolmate.detail;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;

import java.util.ArrayList;

public interface CircleDetailContract {
  interface View extends BaseView {
    void setSchoolmateCircleDetail(SchoolmateCircle schoolmateCircleDetail);
    void setMenuDetail(ArrayList<String> menu);
  }

  /**
   * Methods are package-private, so only code in this package can invoke them.
   */
  abstract class Presenter extends BasePresenter<View> {
    abstract void getSchoolmateCircleDetail(String schoolmateCircleId);
    abstract void getMenuDetail();
    abstract void addShareCount(String schoolmateCircleId);
    abstract void addZan(String schoolmateCircleId);
  }
}
