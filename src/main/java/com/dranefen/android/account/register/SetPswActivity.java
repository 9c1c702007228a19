package com.dranefen.android.account.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

/**
 * Second register step. Sets the password for the phone number and code that RegisterActivity
 * passed on as the extras "phoneNumber" and "verificationToken".
 */
@Route(path = "/account/register/setPsw")
public class SetPswActivity extends BaseActivity<SetPswPresenter> implements SetPswContract.View, View.OnClickListener {
    @BindView(R.id.et_psw_1)
    EditText mInputPsw1Et;
    @BindView(R.id.et_psw_2)
    EditText mInputPsw2Et;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;

    @Override
    protected BasePresenter getPresenter() {
        return new SetPswPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_set_psw_layout;
    }

    @Override
    protected void initView() {
        setTitle("设置密码");
        mRegisterBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                String psw = mInputPsw1Et.getText().toString();
                // The password is typed twice; both entries must be filled in and equal.
                if (TextUtils.isEmpty(psw)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (!psw.equals(mInputPsw2Et.getText().toString())) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.setPsw(getIntent().getStringExtra("phoneNumber"), psw,
                            getIntent().getStringExtra("verificationToken"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The password is set; closing returns to the screen that opened registration.
     */
    @Override
    public void setPswConfirm() {
        finish();
    }
}
