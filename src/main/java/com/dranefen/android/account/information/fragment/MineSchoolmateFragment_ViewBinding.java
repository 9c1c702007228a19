/*
 * Wires MineSchoolmateFragment's RecyclerView field to the rv_schoolmate_circle view on top of the
 * base fragment binding, and releases it again in unbind.
 */
package com.dranefen.android.account.information.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class MineSchoolmateFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private MineSchoolmateFragment target;

  @UiThread
  public MineSchoolmateFragment_ViewBinding(MineSchoolmateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RecyclerView.
    target.mSchoolmateCircle = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate_circle, "field 'mSchoolmateCircle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSchoolmateFragment target = this.target;
    // target is nulled before the field is cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolmateCircle = null;

    super.unbind();
  }
}
