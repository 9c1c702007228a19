/*
 * Supplies the description tab from data the host page already loaded, with no request of its own.
 * It casts the context to SchoolDetailActivity, takes that activity's presenter and forwards its
 * mSchoolDetail to the view.
 */
package com.dranefen.android.school.fragment.desc;

import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.SchoolDetailPresenter;

public class DescPresenter extends DescContract.Presenter
{
    @Override
    void getSchoolDetail()
    {
        // The fragment must be hosted by SchoolDetailActivity, or this cast throws
        // ClassCastException.
        SchoolDetailActivity activity = (SchoolDetailActivity) mContext;
        SchoolDetailPresenter presenter = activity.mPresenter;

        // Whatever mSchoolDetail holds at this moment is passed on, so the activity's presenter
        // must have loaded it before this tab initialises.
        mView.setSchoolDetail(presenter.mSchoolDetail);
    }
}
