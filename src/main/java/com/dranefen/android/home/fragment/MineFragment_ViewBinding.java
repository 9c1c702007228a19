/*
 * Binds MineFragment's view fields to the inflated layout after the base binding runs, and clears
 * them again on unbind. Each field is looked up by id and cast to its type, except the divider,
 * which is fetched as a plain View. A second unbind call throws, because target is cleared first.
 */
package com.dranefen.android.home.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mAccountRl = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'mAccountRl'", RelativeLayout.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mAccountName'", TextView.class);
    target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mRoleTv'", TextView.class);
    target.mVipTv = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mVipTv'", TextView.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", ImageView.class);
    target.mIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mIntegralTv'", TextView.class);
    target.mFeedbackTv = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'mFeedbackTv'", TextView.class);
    target.mSettingTv = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mSettingTv'", TextView.class);
    // mLineView is declared as a View, so no cast is needed, but the view must still exist in the
    // layout.
    target.mLineView = Utils.findRequiredView(source, R.id.view_line, "field 'mLineView'");
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountRl = null;
    target.mAccountName = null;
    target.mRoleTv = null;
    target.mVipTv = null;
    target.mHeadIv = null;
    target.mIntegralTv = null;
    target.mFeedbackTv = null;
    target.mSettingTv = null;
    target.mLineView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
