/*
 * Reads images from the device's external media store in pages of mPage.pageSize rows. It keeps
 * every loaded photo in load order, so adapter positions index mPhotoObjects. Selections are
 * stored as file paths and added or removed by position.
 */
package com.dranefen.android.common.photo;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.common.entity.PhotoObject;

import java.util.ArrayList;

public class PhotoListPresenter extends PhotoListContract.Presenter {


    private Cursor mCursor;
    private Page mPage = new Page().setDefault();
    private ArrayList<String> mSelectPhoto = new ArrayList<>();
    private ArrayList<PhotoObject> mPhotoObjects = new ArrayList<>();

    @Override
    public void getPhoto() {

        // The cursor is opened once, over all columns and rows; later calls resume from its
        // current row.
        if (mCursor == null)
            mCursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);

        // only the newly loaded page is handed to the view, which appends it to what it already shows
        ArrayList<PhotoObject> pagePhotos = new ArrayList<>();
        // Stops after 20 rows or at the end of the cursor; once the cursor is exhausted, each call
        // passes an empty list.
        for (int i = 0; i < mPage.pageSize && mCursor.moveToNext(); i++) {
            PhotoObject photoObject = new PhotoObject();
            photoObject.photoName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
            photoObject.photoData = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            photoObject.photoDesc = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DESCRIPTION));
            pagePhotos.add(photoObject);
            Log.d("Photo", photoObject.photoName + "==" + photoObject.photoData + "==" + photoObject.photoDesc);
        }
        mPhotoObjects.addAll(pagePhotos);
        mView.setPhotoList(pagePhotos);
    }

    public void addSelectPhoto(int position) {
        mSelectPhoto.add(mPhotoObjects.get(position).photoData);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<String> getSelectPhoto() {
        return mSelectPhoto;
    }

    public void removeSelectPhoto(int position) {
        // Removes the first equal path, so a path selected twice loses only one copy.
        mSelectPhoto.remove(mPhotoObjects.get(position).photoData);
    }

}
