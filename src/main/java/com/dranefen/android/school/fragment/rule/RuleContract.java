/*
 * Pairs the rule tab's view, which displays a list of rules, with an abstract presenter that
 * fetches them for the current school.
 */
package com.dranefen.android.school.fragment.rule;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.school.entity.SchoolRule;

import java.util.ArrayList;

public interface RuleContract {

    interface View extends BaseView {

        void setSchoolRule(ArrayList<SchoolRule> rules);
    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void getSchoolRule();
    }
}
