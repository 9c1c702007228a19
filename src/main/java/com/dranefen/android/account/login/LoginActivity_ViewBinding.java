/*
 * Fills LoginActivity's four view fields from a root view and clears them again in unbind. The
 * one-argument constructor uses the activity's decor view as that root. Unbind drops the stored
 * target, so it works only once per binding.
 */
package com.dranefen.android.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

/**
 * Binds LoginActivity's phone and password fields, its login button and its register link. Each
 * lookup is required, so a missing id or a wrong type throws.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the top of the activity's window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message when the lookup fails.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mPswEt = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'mPswEt'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mRegisterTv = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mRegisterTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPswEt = null;
    target.mLoginBtn = null;
    target.mRegisterTv = null;
  }
}
