package com.dranefen.android.common.entity;

/**
 * One image row read from the media store.
 */
public class PhotoObject {
    public String photoName;
    /**
     * The file path; it is decoded for the grid and returned as the selection.
     */
    public String photoData;
    public String photoDesc;
}
