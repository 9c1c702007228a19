/*
 * Binds the six views of AccountActivity from a root view: head image, signature, nickname, sex,
 * address and the log-out text. Unbind clears them.
 */
package com.dranefen.android.account.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;
import com.dranefen.android.ui.RoundedImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The one-argument form searches the activity's decor view, which holds the content layout
    // once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    // The cast is to RoundedImageView, so iv_head must be that class in the layout; a plain
    // ImageView makes this lookup throw.
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mHeadIv'", RoundedImageView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mSignTv'", TextView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickNameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mSexTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mOutLoginTv = Utils.findRequiredViewAsType(source, R.id.tv_out_login, "field 'mOutLoginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A binding can unbind only once; after that target is null and further calls throw.
    this.target = null;

    target.mHeadIv = null;
    target.mSignTv = null;
    target.mNickNameTv = null;
    target.mSexTv = null;
    target.mAddressTv = null;
    target.mOutLoginTv = null;
  }
}
