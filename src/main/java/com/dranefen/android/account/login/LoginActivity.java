/*
 * Handles login by phone number and password. BaseActivity's onCreate binds the views, creates
 * LoginPresenter and then calls initView, which wires the button and the register link. A click on
 * login strips spaces from the phone number and requires both fields to be filled. It then hands
 * them to the presenter, which answers through onLoginResponse. That method broadcasts the
 * logged-in state and closes the screen.
 */
package com.dranefen.android.account.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

/**
 * 登录。Logs in with phone number and password; the register link leads to the register screen.
 */
@Route(path = "/account/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_psw)
    EditText mPswEt;
    @BindView(R.id.btn_login)
    Button mLoginBtn;
    @BindView(R.id.tv_register)
    TextView mRegisterTv;

    @Override
    protected BasePresenter getPresenter() {
        // BaseActivity calls this once in onCreate and casts the result to its presenter type.
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_login_layout;
    }

    @Override
    protected void initView() {
        setTitle("登录");
        // initView runs after ButterKnife.bind, so the bound fields are set by now.
        mLoginBtn.setOnClickListener(this);
        mRegisterTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // All spaces are removed, so "138 0013 8000" is sent as "13800138000". The
                // password is taken as typed.
                String phoneNumber = mPhoneEt.getText().toString().replaceAll(" ", "");
                String psw = mPswEt.getText().toString();
                // An empty field stops the click with a toast, and no request is made.
                if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(psw)) {
                    Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.login(phoneNumber, psw);
                break;
            case R.id.tv_register:
                // Register opens on top of this screen, which stays in the back stack.
                ARouter.getInstance().build("/account/register").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * The presenter has already stored the user, so the receivers of the login broadcast read it
     * from MemoryCatch.
     */
    @Override
    public void onLoginResponse(UserObject userObject) {
        Intent intent = new Intent(LoginBroadcastReceiver.ACTION);
        intent.putExtra(LoginBroadcastReceiver.LOGIN_STATE, LoginBroadcastReceiver.STATE_LOGIN_IN);
        // Listeners get only the state extra, with no user data in the intent.
        sendBroadcast(intent);
        finish();
    }
}
