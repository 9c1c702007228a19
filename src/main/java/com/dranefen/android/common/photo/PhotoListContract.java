package com.dranefen.android.common.photo;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.common.entity.PhotoObject;

import java.util.ArrayList;

/**
 * Photo picker. Each getPhoto call hands the view the next page of photos.
 */
public interface PhotoListContract {
    interface View extends BaseView {
        void setPhotoList(ArrayList<PhotoObject> photoObjects);
    }

    abstract class Presenter extends BasePresenter<View> {
        abstract void getPhoto();
    }
}
