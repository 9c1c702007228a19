package com.dranefen.android.base;

/**
 * 图片上传成功的回调，在 OSS 的线程上调用
 */
public interface UploadPhotoCallBack {

    void onSuccess(String url);
}
