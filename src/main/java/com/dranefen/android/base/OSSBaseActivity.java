/*
 * Activity base that uploads local image files to object storage using temporary credentials.
 * uploadFile checks the path, then initOSS gets credentials through getOssSts. getOssSts uses the
 * copy cached in MemoryCatch, or else requests one from the server and caches it. initOSS then
 * builds a fresh OSS client from those credentials and only afterwards tells its caller. The
 * upload runs asynchronously under a generated name, and the caller's UploadPhotoCallBack hears
 * success with that name or failure.
 */
package com.dranefen.android.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.base.entity.OssSts;
import com.dranefen.android.base.entity.response.GetOssResponseBody;
import com.dranefen.android.base.parameter.OssParameter;
import com.dranefen.android.storage.MemoryCatch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public abstract class OSSBaseActivity<T extends BasePresenter> extends BaseActivity<T> {

    private static final String TAG = OSSBaseActivity.class.getName();
    /**
     * Set in initOSS before the listener is told, so uploadFile can use it inside sts().
     */
    private OSS oss;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The client is rebuilt on every call, even when the credentials come from the cache.
     */
    protected void initOSS(final GetOssStsListener getOssStsListener) {

        getOssSts(new GetOssStsListener() {
            @Override
            public void sts(OssSts ossSts) {
                // The endpoint can be overridden by the stubs.url system property; otherwise the
                // default given here is used.
                String endpoint = System.getProperty("stubs.url", "http://oss-cn-beijing.aliyuncs.com");
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossSts.accessKeyId, ossSts.accessKeySecret, ossSts.securityToken);
                ClientConfiguration conf = new ClientConfiguration();
                // Both timeouts are in milliseconds: 15 * 1000 gives 15 seconds.
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                conf.setIpWithHeader("schoolmate-circle-comment.oss-cn-beijing.aliyuncs.com"); // endpoint 为 IP（stubs.url）时，bucket 由 Host 头指明
                oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                // Called only after oss is assigned, so the listener can upload at once.
                getOssStsListener.sts(ossSts);
            }

            @Override
            public void failure() {
                getOssStsListener.failure();
            }
        });
    }

    private interface GetOssStsListener{
        void sts(OssSts ossSts);

        void failure();
    }

    /**
     * 获取oss sts
     * @param getOssStsListener
     */
    private void getOssSts(GetOssStsListener getOssStsListener){
        // A null listener could not take any result, so no lookup or request is made.
        if(getOssStsListener == null){
            return;
        }
        // A cached credential set answers at once, with no network request.
        if(MemoryCatch.getInstance().getOssSts() != null){
            getOssStsListener.sts(MemoryCatch.getInstance().getOssSts());
            return;
        }
        // A client separate from BasePresenter's, built with this activity's mContext and the same
        // base URL that BasePresenter uses.
        NetWorkServices netWorkServices = new NetWorkServices(mContext);
        netWorkServices.setBaseUrl("http://203.0.113.10/");
        netWorkServices.sendRequest(new RequestParameters(OssParameter.GET_OSS_TOKEN,new Object()),
                new IRequestListener() {
                    @Override
                    public void onSuccess(Response response) {
                        // A null response, or a null body from getBody, ends here, and the
                        // listener gets neither call.
                        if(response == null){
                            return;
                        }
                        if(response.getBody(GetOssResponseBody.class) == null){
                            return;
                        }
                        GetOssResponseBody ossResponseBody = response.getBody(GetOssResponseBody.class);
                        // A refusal carries no token.
                        if(ossResponseBody.data == null){
                            getOssStsListener.failure();
                            return;
                        }
                        // Cached before the listener is notified, so later getOssSts calls answer
                        // from the cache.
                        MemoryCatch.getInstance().setOssSts(ossResponseBody.data);
                        getOssStsListener.sts(ossResponseBody.data);
                    }

                    @Override
                    public void onError(Response response) {
                        getOssStsListener.failure();
                    }
                });

    }

    /**
     * Takes the local file path. For an empty path or a file that does not exist, nothing is
     * started and the callback is not called.
     */
    public void uploadFile(Bitmap bitmap, final String fileNamePath, final UploadPhotoCallBack uploadPhotoCallBack){
        if(TextUtils.isEmpty(fileNamePath)){
            return;
        }
        File file = new File(fileNamePath);
        if(file.exists()){
            initOSS(new GetOssStsListener() {
                @Override
                public void sts(OssSts ossSts) {
                    // Keeps the text after the last slash: "/sdcard/pics/photo.jpg" gives
                    // "photo.jpg".
                    String uploadFileName = fileNamePath.split("/")[fileNamePath.split("/").length -1];
                    // Keeps the text after the last dot: "photo.jpg" gives "jpg". A name with no
                    // dot yields the whole name, so "photo" becomes suffix "photo".
                    String suffix = uploadFileName.split("[.]")[uploadFileName.split("[.]").length -1];
                    Log.d(TAG,"原文件名： " +fileNamePath +"\n待上传图片名" + uploadFileName +"文件后缀" +suffix);
                    Date date = new Date(System.currentTimeMillis());
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    // The new name is a 14-digit yyyyMMddHHmmss time, then the first 10 of the 32
                    // hex characters of a dash-free random UUID, then a dot and the suffix. With
                    // "jpg" that gives 14 + 10 + 4 = 28 characters.
                    uploadFileName = mSimpleDateFormat.format(date) + UUID.randomUUID().toString().replace("-", "").substring(0,10) +"."+ suffix;
                    Log.d(TAG,"最终上传文件名称：" + uploadFileName);

                    // The object key is circle/ plus the new name, and the file content is read
                    // from the original local path.
                    PutObjectRequest put = new PutObjectRequest("schoolmate-circle-comment", "circle/"+uploadFileName, fileNamePath);

                    // 异步上传时可以设置进度回调
                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            Log.d(TAG, "上传进度： 已上传" + currentSize + "， 总量" + totalSize);
                        }
                    });
                    // An effectively final copy is needed because the anonymous callback captures
                    // it, while uploadFileName was reassigned above.
                    final String finalUploadFileName = uploadFileName;
                    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("OSS",new Gson().toJson(request));
                            if(uploadPhotoCallBack !=null){
                                // Reports the generated name without the circle/ prefix.
                                uploadPhotoCallBack.onSuccess(finalUploadFileName);
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            if(uploadPhotoCallBack !=null){
                                // Client-side and service-side failures both end in the same
                                // onFailure call.
                                uploadPhotoCallBack.onFailure();
                            }
                        }
                    });
                }

                @Override
                public void failure() {
                    // A credential failure is reported through the same onFailure as an upload
                    // failure.
                    if(uploadPhotoCallBack !=null){
                        uploadPhotoCallBack.onFailure();
                    }
                }
            });
        }
    }
}
