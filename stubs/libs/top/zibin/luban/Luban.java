/*
 * A worker thread compresses the loaded paths one by one and posts each listener callback to the
 * main thread, where they run in the order posted.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Luban (top.zibin.luban): on a worker thread, shrinks each image file (decoded with an
 * inSampleSize that brings its longer side to at most 1280 px, saved as JPEG) into the target
 * directory, the app's cache directory by default. A file no larger than ignoreBy KB comes back as
 * it is. For each file the listener gets onStart, then onSuccess(file) or onError(e), on the main
 * thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private Context mContext;
        private List<String> mPaths = new ArrayList<>();
        private int mIgnoreSize = 100;
        private String mTargetDir;
        private OnCompressListener mCompressListener;
        private Handler mHandler = new Handler(Looper.getMainLooper());

        private Builder(Context context) {
            mContext = context;
        }

        public Builder load(List<String> paths) {
            mPaths.addAll(paths);
            return this;
        }

        /**
         * @param size 不压缩的大小上限，单位KB
         */
        public Builder ignoreBy(int size) {
            mIgnoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            mTargetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mCompressListener = listener;
            return this;
        }

        public void launch() {
            final File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (final String path : mPaths) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mCompressListener.onStart();
                            }
                        });
                        try {
                            final File file = compress(new File(path), dir);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCompressListener.onSuccess(file);
                                }
                            });
                        } catch (final Exception e) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCompressListener.onError(e);
                                }
                            });
                        }
                    }
                }
            }).start();
        }

        private File compress(File source, File dir) throws IOException {
            if (!source.isFile()) {
                throw new FileNotFoundException(source.getPath());
            }
            if (source.length() <= mIgnoreSize * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // This sampling rule is the stub's own, not Luban's scale computation. For a 4000 px
            // longer side, inSampleSize doubles from 1 to 2 to 4, because 4000/2 = 2000 is still
            // above 1280 and 4000/4 = 1000 is not.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("无法解码图片：" + source.getPath());
            }
            File target = File.createTempFile("luban", ".jpg", dir);
            OutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }
    }
}
