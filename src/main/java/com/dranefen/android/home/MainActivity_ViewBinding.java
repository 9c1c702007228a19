/*
 * Binds MainActivity's tab layout from the decor view or a given root, and clears it on unbind.
 */
package com.dranefen.android.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

/**
 * The tab layout is @Nullable, so its lookup is optional and a missing id leaves the field null.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // When tl_tab exists but is not a TabLayout, the cast still throws.
    target.mTabLayout = Utils.findOptionalViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
  }
}
