package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview): the camera preview that decodes
 * QR codes. There is no camera here, so no frame is ever decoded and the listener is never called;
 * the view only holds its settings.
 */
public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener mOnQRCodeReadListener;
    private boolean mQRDecodingEnabled = true;
    private long mAutofocusInterval;
    private boolean mTorchEnabled;
    private boolean mFrontCamera;

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener onQRCodeReadListener) {
        mOnQRCodeReadListener = onQRCodeReadListener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        mQRDecodingEnabled = qrDecodingEnabled;
    }

    public void setAutofocusInterval(long autofocusIntervalInMs) {
        mAutofocusInterval = autofocusIntervalInMs;
    }

    public void setTorchEnabled(boolean enabled) {
        mTorchEnabled = enabled;
    }

    public void setFrontCamera() {
        mFrontCamera = true;
    }

    public void setBackCamera() {
        mFrontCamera = false;
    }
}
