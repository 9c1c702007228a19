/*
 * Pairs the post-writing screen with its presenter: sendState receives the post text, and the view
 * gets sendResult with the parsed body when the server accepts the post.
 */
package com.dranefen.android.home.schoolmate.write;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;

/**
 * 校园圈发送状态接口
 */

public interface WriteContract {
    interface View extends BaseView {
        void sendResult(SendSchoolmateCircleResponseBody sendSchoolmateCircleResponseBody);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void sendState(String content);
    }
}
