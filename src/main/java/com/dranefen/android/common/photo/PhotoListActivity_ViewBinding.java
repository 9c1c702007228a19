/*
 * Binds the four view fields of PhotoListActivity by id and clears them again on unbind. Each
 * lookup uses findRequiredViewAsType, which throws if the id is absent or the view is not of the
 * expected class.
 */
package com.dranefen.android.common.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class PhotoListActivity_ViewBinding implements Unbinder {
  private PhotoListActivity target;

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target) {
    // Looks up the views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoListActivity_ViewBinding(PhotoListActivity target, View source) {
    this.target = target;

    target.mPhotoListRv = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mPhotoListRv'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_yuantu, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
    target.mSelectTv = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'mSelectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoListRv = null;
    target.mRightTv = null;
    target.mAppCompatCheckBox = null;
    target.mSelectTv = null;
  }
}
