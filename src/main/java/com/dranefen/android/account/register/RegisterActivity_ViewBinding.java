/*
 * Connects RegisterActivity's annotated view fields to the views in its layout, and later clears
 * them. Construction looks up each of the nine ids in the given root, by default the window's
 * decor view, and assigns each view with a type check. Unbind nulls every field and the stored
 * target. It can run only once per binding, because a second call finds no target and throws.
 */
package com.dranefen.android.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so the layout must be set before this constructor
    // runs, or the lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mInputPhoneNumberRl = Utils.findRequiredViewAsType(source, R.id.rl_input_phone_number, "field 'mInputPhoneNumberRl'", RelativeLayout.class);
    target.mRegisterEt = Utils.findRequiredViewAsType(source, R.id.et_register, "field 'mRegisterEt'", EditText.class);
    target.mSendMsgTv = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'mSendMsgTv'", TextView.class);
    target.mVerificationCodeLl = Utils.findRequiredViewAsType(source, R.id.ll_verification_code, "field 'mVerificationCodeLl'", LinearLayout.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
    target.mVerificationCodeEt1 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_1, "field 'mVerificationCodeEt1'", EditText.class);
    target.mVerificationCodeEt2 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_2, "field 'mVerificationCodeEt2'", EditText.class);
    target.mVerificationCodeEt3 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_3, "field 'mVerificationCodeEt3'", EditText.class);
    target.mVerificationCodeEt4 = Utils.findRequiredViewAsType(source, R.id.et_verification_code_4, "field 'mVerificationCodeEt4'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call hits the check above instead of
    // nulling again.
    this.target = null;

    target.mInputPhoneNumberRl = null;
    target.mRegisterEt = null;
    target.mSendMsgTv = null;
    target.mVerificationCodeLl = null;
    target.mRegisterBtn = null;
    target.mVerificationCodeEt1 = null;
    target.mVerificationCodeEt2 = null;
    target.mVerificationCodeEt3 = null;
    target.mVerificationCodeEt4 = null;
  }
}
