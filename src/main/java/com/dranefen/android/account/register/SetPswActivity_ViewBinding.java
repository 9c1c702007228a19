/*
 * Binds SetPswActivity's two password fields and register button to their layout ids on
 * construction, searching the window's decor view by default, and nulls them on unbind. Each
 * lookup checks presence and type and fails naming the field. A second unbind throws because the
 * target was already cleared.
 */
package com.dranefen.android.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranefen.android.R;

public class SetPswActivity_ViewBinding implements Unbinder {
  private SetPswActivity target;

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPswActivity_ViewBinding(SetPswActivity target, View source) {
    this.target = target;

    target.mInputPsw1Et = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'mInputPsw1Et'", EditText.class);
    target.mInputPsw2Et = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'mInputPsw2Et'", EditText.class);
    target.mRegisterBtn = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mRegisterBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check.
    this.target = null;

    target.mInputPsw1Et = null;
    target.mInputPsw2Et = null;
    target.mRegisterBtn = null;
  }
}
