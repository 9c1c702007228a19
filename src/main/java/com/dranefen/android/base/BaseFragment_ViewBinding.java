/*
 * Binds the two no-result views of a fragment from the root view it is given, and clears them on
 * unbind. There is no window-based constructor, because a fragment supplies its own view.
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

/**
 * Base of the fragment bindings. Both no-result views are optional, so a layout without them
 * leaves the fields null.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // An optional lookup yields null when the id is absent, but a view of another class at that id
    // still fails the cast.
    target.mNoResultTv = Utils.findOptionalViewAsType(source, R.id.tv_no_result, "field 'mNoResultTv'", TextView.class);
    target.mNoResultLl = Utils.findOptionalViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mNoResultTv = null;
    target.mNoResultLl = null;
  }
}
