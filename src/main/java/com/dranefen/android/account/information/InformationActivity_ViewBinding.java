/*
 * Binds InformationActivity's view fields to views in its layout by ID and clears them again on
 * unbind. The one-argument constructor looks views up in the activity window's decor view, so it
 * must run after the content view is set. Each required lookup throws, naming the field, when an
 * ID is absent or the view has the wrong type.
 */
package com.dranefen.android.account.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.ui.CustomViewPager;
import com.dranefen.android.ui.RoundedImageView;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.mParentSv = Utils.findRequiredViewAsType(source, R.id.sv_parent, "field 'mParentSv'", ScrollView.class);
    target.mToolBarLl = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mToolBarLl'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'mToolbar'", Toolbar.class);
    // Looked up as a plain View, so no type check applies to this field.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    target.mHeadLl = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'mHeadLl'", LinearLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mTitleTab = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mTitleTab'", TabLayout.class);
    target.mInformationVp = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'mInformationVp'", CustomViewPager.class);
    target.mChatRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_2, "field 'mChatRl'", RelativeLayout.class);
    target.mFocusRl = Utils.findRequiredViewAsType(source, R.id.rl_btn_1, "field 'mFocusRl'", RelativeLayout.class);
    target.mFocusTv = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'mFocusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mParentSv = null;
    target.mToolBarLl = null;
    target.mToolbar = null;
    target.mLineView = null;
    target.mHeadLl = null;
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mSignTv = null;
    target.mTitleTab = null;
    target.mInformationVp = null;
    target.mChatRl = null;
    target.mFocusRl = null;
    target.mFocusTv = null;
  }
}
