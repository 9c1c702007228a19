/*
 * Binds the catalog activity's two RecyclerViews by resource id and nulls them on unbind. The
 * one-argument constructor searches the window's decor view.
 */
package com.dranefen.android.school.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SchoolMajorListActivity_ViewBinding implements Unbinder {
  private SchoolMajorListActivity target;

  @UiThread
  public SchoolMajorListActivity_ViewBinding(SchoolMajorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolMajorListActivity_ViewBinding(SchoolMajorListActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or is not a RecyclerView.
    target.mMajorTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_major_type, "field 'mMajorTypeRv'", RecyclerView.class);
    target.mMajorContentRv = Utils.findRequiredViewAsType(source, R.id.rv_major_content, "field 'mMajorContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolMajorListActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorTypeRv = null;
    target.mMajorContentRv = null;
  }
}
