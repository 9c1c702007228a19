/*
 * Looks up the thirteen views of the school detail screen by id and assigns them to fields of a
 * SchoolDetailActivity, then clears those fields again on unbind. The one-argument constructor
 * searches from the activity window's decor view, so it must run after the activity's content view
 * is set. The two-argument form lets a caller choose another root view. The instance holds the
 * target only until unbind, which nulls every bound field so the activity stops referencing its
 * views from then on.
 */
package com.dranefen.android.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private SchoolDetailActivity target;

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
    // Delegates with the decor view as root, so every id below must exist somewhere in the
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // string names the field in that error message.
    target.mSchoolLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_school_logo, "field 'mSchoolLogoIv'", ImageView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mSchoolNameTv'", TextView.class);
    target.mSchoolTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_school_type, "field 'mSchoolTypeTv'", TextView.class);
    target.mSchoolTagTv = Utils.findRequiredViewAsType(source, R.id.tv_school_tag, "field 'mSchoolTagTv'", TextView.class);
    target.mSchoolWebTv = Utils.findRequiredViewAsType(source, R.id.tv_school_web, "field 'mSchoolWebTv'", TextView.class);
    target.mSchoolTelTv = Utils.findRequiredViewAsType(source, R.id.tv_school_tel, "field 'mSchoolTelTv'", TextView.class);
    target.mSchoolAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_school_address, "field 'mSchoolAddressTv'", TextView.class);
    target.mSchoolMateLl = Utils.findRequiredViewAsType(source, R.id.ll_school_mate, "field 'mSchoolMateLl'", LinearLayout.class);
    target.mSchoolMateRv = Utils.findRequiredViewAsType(source, R.id.rv_schoolmate, "field 'mSchoolMateRv'", RecyclerView.class);
    target.mMajorLl = Utils.findRequiredViewAsType(source, R.id.ll_major, "field 'mMajorLl'", LinearLayout.class);
    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.rv_major, "field 'mMajorRv'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mTabLayout'", TabLayout.class);
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFramelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // nulling an already released target a second time.
    this.target = null;

    target.mSchoolLogoIv = null;
    target.mSchoolNameTv = null;
    target.mSchoolTypeTv = null;
    target.mSchoolTagTv = null;
    target.mSchoolWebTv = null;
    target.mSchoolTelTv = null;
    target.mSchoolAddressTv = null;
    target.mSchoolMateLl = null;
    target.mSchoolMateRv = null;
    target.mMajorLl = null;
    target.mMajorRv = null;
    target.mTabLayout = null;
    target.mFramelayout = null;
  }
}
