/*
 * Binds the view fields of CircleDetailActivity to views found by id in a layout, and releases
 * them on unbind. Construction looks up each required view, casts it to the field's type and
 * assigns it straight into the activity's fields. unbind must run at most once: it clears the held
 * activity first, then nulls every field it set.
 */
package com.dranefen.android.home.schoolmate.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.ui.CustomViewPager;
import com.dranefen.android.ui.MyGridView;
import com.dranefen.android.ui.UnequalSpacingTabLayout;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; it becomes null once unbind has run, which marks the
   * bindings as cleared.
   */
  private CircleDetailActivity target;

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleDetailActivity_ViewBinding(CircleDetailActivity target, View source) {
    // Kept so that unbind can later reach the same activity's fields.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'", ScrollView.class);
    target.mInformationLl = Utils.findRequiredViewAsType(source, R.id.ll_information, "field 'mInformationLl'", LinearLayout.class);
    target.mMenuTb = Utils.findRequiredViewAsType(source, R.id.tb_menu, "field 'mMenuTb'", UnequalSpacingTabLayout.class);
    target.mSchoolmateHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mSchoolmateHeadIv'", ImageView.class);
    target.mSchoolmateNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mSchoolmateNickNameTv'", TextView.class);
    target.mCircleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mCircleContentTv'", TextView.class);
    target.mSchoolmateSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSchoolmateSignTv'", TextView.class);
    target.mSchoolmateImgGv = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'mSchoolmateImgGv'", MyGridView.class);
    target.mSchoolmateDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_menu, "field 'mSchoolmateDetailVp'", CustomViewPager.class);
    target.mMenu1Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_1, "field 'mMenu1Rl'", RelativeLayout.class);
    target.mMenu2Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_2, "field 'mMenu2Rl'", RelativeLayout.class);
    target.mMenu3Rl = Utils.findRequiredViewAsType(source, R.id.rl_btn_3, "field 'mMenu3Rl'", RelativeLayout.class);
    target.mZanTv = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'mZanTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the instance counts as unbound from this point.
    this.target = null;

    // Dropping every view reference stops the activity from holding on to its view hierarchy after
    // it is torn down.
    target.mParentSv = null;
    target.mInformationLl = null;
    target.mMenuTb = null;
    target.mSchoolmateHeadIv = null;
    target.mSchoolmateNickNameTv = null;
    target.mCircleContentTv = null;
    target.mSchoolmateSignTv = null;
    target.mSchoolmateImgGv = null;
    target.mSchoolmateDetailVp = null;
    target.mMenu1Rl = null;
    target.mMenu2Rl = null;
    target.mMenu3Rl = null;
    target.mZanTv = null;
  }
}
