/*
 * Shows a grid of picked images for a post being written, with a last empty entry that works as an
 * add button. setImgPathList replaces the list by compressing the given files with Luban. Each
 * compression callback, success or error, counts toward a total, and after the last one the empty
 * entry is appended, the grid refreshes and the caller's Runnable runs. Tapping the add button
 * asks for storage read permission and opens the photo list for a result in the hosting Activity.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranefen.android.R;
import com.dranefen.android.home.schoolmate.write.WriteSchoolmateActivity;
import com.dranefen.android.utils.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CircleImgAdapter extends BaseAdapter {

    private static final String TAG = CircleImgAdapter.class.getName();
    private Context mContext;
    /**
     * Holds compressed file paths followed by one empty string for the add button. The constructor
     * replaces this list with the caller's list, so the caller sees the same changes.
     */
    private ArrayList<String> mImgPathList = new ArrayList<>();
    /**
     * Number of compression callbacks, success or error, received for the current batch. Each
     * compressImg call resets it.
     */
    private int currentCompressNum;

    public CircleImgAdapter(Context mContext, ArrayList<String> imgPathList) {
        this.mContext = mContext;
        this.mImgPathList = imgPathList;
    }

    /**
     * Null or empty input leaves the current list and grid untouched and never runs the Runnable.
     * Otherwise the list is emptied at once, before any compression finishes, and is rebuilt as
     * callbacks arrive.
     */
    public void setImgPathList(ArrayList<String> paths, Runnable runnable) {
        if (paths == null || paths.isEmpty()) return;
        mImgPathList.clear();
        compressImg(paths, runnable);
    }

    public ArrayList<String> getImgPathList() {
        return mImgPathList;
    }

    /**
     * Sends every path through Luban into the cache directory. Each success adds the compressed
     * file's path and each error adds nothing, so a failed image drops out of the list.
     */
    private void compressImg(final ArrayList<String> paths, final Runnable runnable) {
        currentCompressNum = 0;
        Luban.with(mContext)
                .load(paths)                                   // 传入要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(getCompressPath())                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        Log.d(TAG, "开始图片压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "图片压缩成功" + file.getName());
                        mImgPathList.add(file.getPath());
                        Log.d(TAG, "压缩完图片地址：" + file.getPath() + "/" + file.getName());
                        isLoadFinished(paths, runnable);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d(TAG, "部分图片压缩出错" + e.getMessage());
                        isLoadFinished(paths, runnable);
                    }
                }).launch();    //启动压缩
    }

    /**
     * Completes the batch when the callback count reaches the input size. For example, three paths
     * with one failure give two successes and one error. On the third callback the list holds two
     * paths plus the empty add entry, the grid refreshes and the Runnable runs, which must not be
     * null.
     */
    private void isLoadFinished(ArrayList<String> paths, Runnable runnable) {
        currentCompressNum++;
        if (currentCompressNum == paths.size()) {
            //添加添加按钮图片
            mImgPathList.add("");

            notifyDataSetChanged();
            runnable.run();
        }
    }

    private String getCompressPath() {
        // Compressed files go to the app's external cache directory, which is created if it does
        // not exist; without external storage they go to the internal cache.
        File draneFenFile = mContext.getExternalCacheDir();
        if (draneFenFile == null) {
            draneFenFile = mContext.getCacheDir();
        }
        if (!draneFenFile.exists()) {
            draneFenFile.mkdir();
        }
        return draneFenFile.getPath();
    }

    @Override
    public int getCount() {
        return mImgPathList.size();
    }

    @Override
    public String getItem(int position) {
        return mImgPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_writer_img, parent, false);
            // Each cell gets full column width and a fixed height of 200 pixels.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
            convertView.setLayoutParams(layoutParams);
        }
        ImageView img = ViewHolder.get(convertView, R.id.iv_img);
        // An empty path marks the add-button cell.
        if (TextUtils.isEmpty(getItem(position))) {
            img.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_add));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be an Activity. The photo list result comes back to that
                    // Activity's onActivityResult with WriteSchoolmateActivity.REQUEST_CODE_PHOTO.
                    RxPermissions rxPermission = new RxPermissions((Activity) mContext);
                    // If permission is denied, or the request errors, nothing happens.
                    rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Boolean granted) {
                                    if (granted) {
                                        ARouter.getInstance()
                                                .build("/common/photoList")
                                                .navigation((Activity) mContext,
                                                        WriteSchoolmateActivity.REQUEST_CODE_PHOTO);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
            });
        } else {
            String imgFilePath = getItem(position);
            // A view that held the add button keeps no click of it.
            img.setOnClickListener(null);
            Log.d(TAG, "开始加载图片：" + imgFilePath);

            // Reads the image straight from its file path each time the cell is bound.
            img.setImageBitmap(BitmapFactory.decodeFile(getItem(position)));

        }
        return convertView;
    }
}
