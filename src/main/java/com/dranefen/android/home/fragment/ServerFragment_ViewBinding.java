/*
 * Binds ServerFragment's three injected views on top of the base fragment's bindings, and clears
 * them again on unbind.
 */
package com.dranefen.android.home.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class ServerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ServerFragment target;

  @UiThread
  public ServerFragment_ViewBinding(ServerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has the wrong
    // type, and the message names the field.
    target.mSchoolListRv = Utils.findRequiredViewAsType(source, R.id.rv_school_list, "field 'mSchoolListRv'", RecyclerView.class);
    target.mActionBarRl = Utils.findRequiredViewAsType(source, R.id.rl_action_bar, "field 'mActionBarRl'", RelativeLayout.class);
    target.mShadowView = Utils.findRequiredView(source, R.id.bg_shadow, "field 'mShadowView'");
  }

  @Override
  public void unbind() {
    ServerFragment target = this.target;
    // A second unbind call throws. Otherwise the fields are nulled before the base class clears
    // its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mSchoolListRv = null;
    target.mActionBarRl = null;
    target.mShadowView = null;

    super.unbind();
  }
}
