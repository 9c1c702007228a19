/*
 * Connects a ScanActivity's four view fields to the views with matching ids in its layout, and
 * clears them again on unbind. The constructor looks up each view and fails if an id is missing or
 * the view has the wrong type. unbind() nulls the fields and may be called only once per binding.
 */
package com.dranefen.android.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dranefen.android.R;
import com.dranefen.android.ui.ScanBlurView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    // The one-argument form searches the activity's window decor view, so it only finds the views
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name only appears in that error message.
    target.mScanLineView = Utils.findRequiredViewAsType(source, R.id.tv_scan_line, "field 'mScanLineView'", TextView.class);
    target.mScanBlurView = Utils.findRequiredViewAsType(source, R.id.scan_blur, "field 'mScanBlurView'", ScanBlurView.class);
    target.mScanRegionTv = Utils.findRequiredViewAsType(source, R.id.scan_region, "field 'mScanRegionTv'", TextView.class);
    target.mQRCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'mQRCodeReaderView'", QRCodeReaderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.mScanLineView = null;
    target.mScanBlurView = null;
    target.mScanRegionTv = null;
    target.mQRCodeReaderView = null;
  }
}
