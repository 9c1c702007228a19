/*
 * Fills the welcome screen's image field and its skip-area field from a view tree, and clears both
 * again on unbind. Binding must come first, and unbind can run only once per binding.
 */
package com.dranefen.android.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no source given, the activity window's decor view is the root that both ids are looked
    // up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mWelcomeIv = Utils.findRequiredViewAsType(source, R.id.iv_welcome, "field 'mWelcomeIv'", ImageView.class);
    target.mSkipRl = Utils.findRequiredViewAsType(source, R.id.rl_skip, "field 'mSkipRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWelcomeIv = null;
    target.mSkipRl = null;
  }
}
