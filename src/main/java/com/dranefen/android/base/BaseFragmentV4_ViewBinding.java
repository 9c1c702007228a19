/*
 * Binds and clears BaseFragmentV4's two optional no-result views. The constructor looks each one
 * up in the source view and leaves the field null when it is absent. unbind clears both fields and
 * the target, and a second unbind throws IllegalStateException.
 */
package com.dranefen.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class BaseFragmentV4_ViewBinding implements Unbinder {
  private BaseFragmentV4 target;

  @UiThread
  public BaseFragmentV4_ViewBinding(BaseFragmentV4 target, View source) {
    this.target = target;

    target.mNoResultTv = Utils.findOptionalViewAsType(source, R.id.tv_no_result, "field 'mNoResultTv'", TextView.class);
    target.mNoResultLl = Utils.findOptionalViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragmentV4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.mNoResultTv = null;
    target.mNoResultLl = null;
  }
}
