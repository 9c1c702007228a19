/*
 * Binds SettingActivity's about-us text, the clear-cache row with its size label, and the push
 * switch, then nulls them all on unbind.
 */
package com.dranefen.android.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the search, so this constructor works only after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a layout lacking any of these four ids, or using another view
    // class for one, makes construction throw.
    target.mAboutUsTv = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'mAboutUsTv'", TextView.class);
    target.mClearCatchRl = Utils.findRequiredViewAsType(source, R.id.rl_clear_catch, "field 'mClearCatchRl'", RelativeLayout.class);
    target.mCatchSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_catch_size, "field 'mCatchSizeTv'", TextView.class);
    target.mPushSwitchCompat = Utils.findRequiredViewAsType(source, R.id.sc_push, "field 'mPushSwitchCompat'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a repeated unbind throws instead of
    // clearing twice.
    this.target = null;

    target.mAboutUsTv = null;
    target.mClearCatchRl = null;
    target.mCatchSizeTv = null;
    target.mPushSwitchCompat = null;
  }
}
