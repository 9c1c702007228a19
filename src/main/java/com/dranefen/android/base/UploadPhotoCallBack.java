package com.dranefen.android.base;

/**
 * 图片上传结束的回调：成功或上传失败时在 OSS 的线程上调用，取 token 失败时在主线程上调用
 */
public interface UploadPhotoCallBack {

    void onSuccess(String url);

    void onFailure();
}
