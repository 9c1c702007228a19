package com.dranefen.android.account.information;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

import java.util.ArrayList;

/**
 * MVP contract for the profile page. The presenter supplies tab titles and sends follow requests;
 * the view receives titles through setTitle and a successful follow through focusResult.
 */
public interface InformationContract {
    interface View extends BaseView{
        void setTitle(ArrayList<String> arrayList);

        void focusResult();
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * Package-private abstract methods, so implementations must live in this package.
         */
        abstract void getTitle();
        abstract void addFocus(String memberId);
    }
}
