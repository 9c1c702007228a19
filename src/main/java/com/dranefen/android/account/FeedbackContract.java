/*
 * Links the feedback screen to its presenter: a submit tap calls submitFeedback, and the presenter
 * hands the server reply back through feedbackSubmit.
 */
package com.dranefen.android.account;

import com.dranefen.android.account.entity.response.FeedbackResponseBody;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface FeedbackContract {

    interface View extends BaseView {

        void feedbackSubmit(FeedbackResponseBody feedbackResponseBody);

    }

    abstract class Presenter extends BasePresenter<View> {

        abstract void submitFeedback(String feedback);

    }
}
