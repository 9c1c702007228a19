/*
 * Account management screen, routed at /account/information. It shows the logged-in user's
 * nickname, signature and avatar from MemoryCatch and offers sign-out. Signing out clears the
 * stored user, broadcasts STATE_LOGIN_OUT on LoginBroadcastReceiver.ACTION so registered receivers
 * call logout, and closes the screen. AccountPresenter adds no logic of its own.
 */
package com.dranefen.android.account.information;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.RoundedImageView;

/**
 * 账号管理
 */
@Route(path = "/account/information")
public class AccountActivity extends BaseActivity<AccountPresenter> implements AccountContract.View,View.OnClickListener {


    /**
     * Bound by ID through ButterKnife to views of account_information_layout.
     */
    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;
    @BindView(R.id.tv_nickname)
    TextView mNickNameTv;
    @BindView(R.id.tv_sex)
    TextView mSexTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.tv_out_login)
    TextView mOutLoginTv;


    @Override
    protected BasePresenter getPresenter() {
        return new AccountPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_information_title);
        setUserInfo();
        mOutLoginTv.setOnClickListener(this);

    }

    private void setUserInfo() {
        // When nobody is logged in, the fields keep their layout defaults.
        if (MemoryCatch.getInstance().isLogin()){
            mNickNameTv.setText(MemoryCatch.getInstance().getUser().memberNickname);
            mSignTv.setText(MemoryCatch.getInstance().getUser().signature);
            // Picasso loads the avatar asynchronously into the rounded image view.
            Picasso.with(this)
                    .load(MemoryCatch.getInstance().getUser().memberHeadImgUrl)
                    .into(mHeadIv);


        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_out_login:
                // The user is cleared before the broadcast, so receivers handling logout already
                // find no user in MemoryCatch.
                MemoryCatch.getInstance().setUser(null);
                Intent intent = new Intent(LoginBroadcastReceiver.ACTION);
                intent.putExtra(LoginBroadcastReceiver.LOGIN_STATE,LoginBroadcastReceiver.STATE_LOGIN_OUT);
                // The intent carries only the action and the state extra, so any receiver
                // registered for ACTION reacts to it.
                sendBroadcast(intent);
                finish();
                break;
            default:break;
        }
    }
}
