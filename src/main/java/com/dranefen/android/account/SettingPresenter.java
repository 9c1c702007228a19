/*
 * Measures and empties the app's external cache directory, each job on a new thread, then posts
 * the result through the activity's runOnUiThread so the view is touched only on the UI thread.
 * mContext is cast to BaseActivity, so this presenter needs an activity as its context.
 */
package com.dranefen.android.account;

import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.utils.FileSizeUtil;

import java.io.File;

public class SettingPresenter extends SettingContract.Presenter{



    @Override
    public void getCatchFileSize() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Without external storage there is no external cache, so its size is 0.
                File cacheDir = mContext.getExternalCacheDir();
                // FileSizeUtil returns the size in megabytes.
                final double catchSize = cacheDir == null ? 0 : FileSizeUtil.getFileOrFilesSize(cacheDir.getPath(), FileSizeUtil.SIZETYPE_MB);
        ((BaseActivity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mView.setCatchSize(catchSize);
            }
        });
            }
        }.start();
    }

    @Override
    public void clearCatch() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The delete result is ignored; clearCatchState runs whether or not every file was
                // removed.
                deleteFilesByDirectory(mContext.getExternalCacheDir());
                ((BaseActivity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.clearCatchState();
                    }
                });
            }
        }.start();
    }

    private static void deleteFilesByDirectory(File directory){
        deleteDir(directory);
    }

    /**
     * Deletes depth first: for cache/a/x.txt it removes x.txt, then a, then cache itself. It
     * returns false at the first child that will not delete. A null dir counts as success, and a
     * plain file is simply deleted.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            if(children != null){
                for (int i=0; i<children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // 目录此时为空，可以删除
        return dir == null ? true :dir.delete();
    }

}
