/*
 * Binds three fields of WriteSchoolmateActivity by id (the send label, the text field and the
 * photo grid) and nulls them in unbind. The activity's initView reads all three, so binding has to
 * happen first.
 */
package com.dranefen.android.home.schoolmate.write;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.ui.MyGridView;

public class WriteSchoolmateActivity_ViewBinding implements Unbinder {
  private WriteSchoolmateActivity target;

  @UiThread
  public WriteSchoolmateActivity_ViewBinding(WriteSchoolmateActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteSchoolmateActivity_ViewBinding(WriteSchoolmateActivity target, View source) {
    this.target = target;

    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mStateEt = Utils.findRequiredViewAsType(source, R.id.et_state, "field 'mStateEt'", EditText.class);
    // Each lookup throws when the id is missing from the layout or has another view type, and the
    // quoted field name goes into the message.
    target.mPhotoListGv = Utils.findRequiredViewAsType(source, R.id.gv_photo_list, "field 'mPhotoListGv'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSchoolmateActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightTv = null;
    target.mStateEt = null;
    target.mPhotoListGv = null;
  }
}
