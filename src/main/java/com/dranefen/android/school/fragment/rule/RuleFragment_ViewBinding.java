/*
 * Binds the rule fragment's list view from the inflated layout to its field after the base class
 * binds its own views. Binding fails if the id is missing or the view is not a ListView. unbind
 * clears the field and throws if it is called twice.
 */
package com.dranefen.android.school.fragment.rule;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;

public class RuleFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RuleFragment target;

  @UiThread
  public RuleFragment_ViewBinding(RuleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRuleLv = Utils.findRequiredViewAsType(source, R.id.lv_rule, "field 'mRuleLv'", ListView.class);
  }

  @Override
  public void unbind() {
    RuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRuleLv = null;

    super.unbind();
  }
}
