/*
 * Pairs the scan screen's view, which declares no methods of its own, with its presenter base.
 */
package com.dranefen.android.scan;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;

public interface ScanContract {

    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
