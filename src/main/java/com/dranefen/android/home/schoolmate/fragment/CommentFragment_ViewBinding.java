/*
 * Binds the three views of CommentFragment by id from the inflated layout and clears them on
 * unbind, chaining to the base binding for the base class's own fields.
 */
package com.dranefen.android.home.schoolmate.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragmentV4_ViewBinding;

public class CommentFragment_ViewBinding extends BaseFragmentV4_ViewBinding {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or has another type fails here, with a message naming the field.
    target.mCommentRv = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mCommentRv'", RecyclerView.class);
    target.mNoResultLl = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'mNoResultLl'", LinearLayout.class);
    target.mNoResultTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'mNoResultTipsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentFragment target = this.target;
    // A second unbind throws, so each binding can be cleared only once. The target reference is
    // dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentRv = null;
    target.mNoResultLl = null;
    target.mNoResultTipsTv = null;

    super.unbind();
  }
}
