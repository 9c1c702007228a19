/*
 * Binds FamousSchoolListActivity's ListView field to the view with id lv_famous_school and clears
 * it again on unbind. The one-argument constructor looks the view up under the activity window's
 * decor view. findRequiredViewAsType fails when the view is missing or of another type.
 */
package com.dranefen.android.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class FamousSchoolListActivity_ViewBinding implements Unbinder {
  private FamousSchoolListActivity target;

  @UiThread
  public FamousSchoolListActivity_ViewBinding(FamousSchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousSchoolListActivity_ViewBinding(FamousSchoolListActivity target, View source) {
    this.target = target;

    target.mFamousSchoolLv = Utils.findRequiredViewAsType(source, R.id.lv_famous_school, "field 'mFamousSchoolLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousSchoolListActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFamousSchoolLv = null;
  }
}
