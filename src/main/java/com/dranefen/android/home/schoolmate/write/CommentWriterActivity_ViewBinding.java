/*
 * Binds CommentWriterActivity's two view fields by id and nulls them again on unbind.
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

public class CommentWriterActivity_ViewBinding implements Unbinder {
  private CommentWriterActivity target;

  @UiThread
  public CommentWriterActivity_ViewBinding(CommentWriterActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentWriterActivity_ViewBinding(CommentWriterActivity target, View source) {
    this.target = target;

    // ButterKnife's lookup throws when the id is absent or the view has another type, and it names
    // the quoted field in the message.
    target.mSendTv = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'mSendTv'", TextView.class);
    target.mCommentWriterEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mCommentWriterEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentWriterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendTv = null;
    target.mCommentWriterEt = null;
  }
}
