/*
 * Binds the detail activity's three views by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.dranefen.android.school.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SchoolMajorDetailActivity_ViewBinding implements Unbinder {
  private SchoolMajorDetailActivity target;

  @UiThread
  public SchoolMajorDetailActivity_ViewBinding(SchoolMajorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMajorDetailActivity_ViewBinding(SchoolMajorDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.ll_major_detail, "field 'mMajorLl'", LinearLayout.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.tv_major_detail, "field 'mMajorTv'", TextView.class);
    target.mMajorTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_major_title, "field 'mMajorTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolMajorDetailActivity target = this.target;
    // Unbinding works only once. A second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorLl = null;
    target.mMajorTv = null;
    target.mMajorTitleTv = null;
  }
}
