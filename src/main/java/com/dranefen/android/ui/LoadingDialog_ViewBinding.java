/*
 * Connects a LoadingDialog's progress indicator and text fields to the views with matching ids
 * under the given source view, and nulls them on unbind. Lookup throws if an id is missing or the
 * view has the wrong type. unbind works once and throws if called again.
 */
package com.dranefen.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ButterKnife.bind(Dialog) passes the dialog's decor view as the source, so only the two-argument
 * constructor exists.
 */
public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message when the lookup fails.
    target.mContentLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mContentLoadingProgressBar'", AVLoadingIndicatorView.class);
    target.mLoadingTv = Utils.findRequiredViewAsType(source, R.id.tv_loading_context, "field 'mLoadingTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.mContentLoadingProgressBar = null;
    target.mLoadingTv = null;
  }
}
