/*
 * Binds the scholarship fragment's list view from the inflated layout to its field after the base
 * class binds its own views. Binding fails if the id is missing or the view is not that list type.
 * unbind clears the field.
 */
package com.dranefen.android.school.fragment.scholarship;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment_ViewBinding;
import com.dranefen.android.ui.MyListView;

public class ScholarshipFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ScholarshipFragment target;

  @UiThread
  public ScholarshipFragment_ViewBinding(ScholarshipFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mScholarshipLv = Utils.findRequiredViewAsType(source, R.id.lv_scholarship, "field 'mScholarshipLv'", MyListView.class);
  }

  @Override
  public void unbind() {
    ScholarshipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScholarshipLv = null;

    super.unbind();
  }
}
