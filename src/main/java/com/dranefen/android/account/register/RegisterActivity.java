/*
 * First registration step. The user types a phone number, asks for an SMS code, enters it into
 * four single-character boxes and confirms it. The presenter sends both requests, and on success
 * this screen starts the set-password route with the number and code, then closes. The send link
 * is enabled only for a full-length number, and the register button only when all four boxes are
 * filled.
 */
package com.dranefen.android.account.register;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.account.widget.MobileDivideEditText;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

@Route(path = "/account/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {
    @BindView(R.id.rl_input_phone_number)
    RelativeLayout mInputPhoneNumberRl;
    @BindView(R.id.et_register)
    EditText mRegisterEt;
    @BindView(R.id.tv_send_msg)
    TextView mSendMsgTv;
    @BindView(R.id.ll_verification_code)
    LinearLayout mVerificationCodeLl;
    @BindView(R.id.btn_register)
    Button mRegisterBtn;
    @BindView(R.id.et_verification_code_1)
    EditText mVerificationCodeEt1;
    @BindView(R.id.et_verification_code_2)
    EditText mVerificationCodeEt2;
    @BindView(R.id.et_verification_code_3)
    EditText mVerificationCodeEt3;
    @BindView(R.id.et_verification_code_4)
    EditText mVerificationCodeEt4;
    /**
     * Wraps the phone field; its text can contain spaces, which onClick and onConfirmVerification
     * strip before use.
     */
    private MobileDivideEditText mMobileDivideEditText;
    /**
     * The four code boxes in order; setVerificationListener moves focus by index in this array.
     */
    private EditText[] mVerificationCodes;

    @Override
    protected BasePresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_register_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_register);
        // Must be built before setVerificationListener, which indexes into it.
        mVerificationCodes = new EditText[]{mVerificationCodeEt1, mVerificationCodeEt2, mVerificationCodeEt3, mVerificationCodeEt4};

        mSendMsgTv.setOnClickListener(this);
        mRegisterBtn.setOnClickListener(this);
        initRegisterEt();
        setVerificationListener();
    }

    private void initRegisterEt() {
        mRegisterEt.requestFocus();
        mMobileDivideEditText = new MobileDivideEditText(mRegisterEt);
        mMobileDivideEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole formatted text, spaces included, must be exactly 13 characters to
                // enable the send link; at 12 or 14 it is disabled and shown in the hint colour.
                if (s.toString().length() == 13) {
                    mSendMsgTv.setTextColor(getResources().getColor(R.color.blue));
                    mSendMsgTv.setEnabled(true);
                } else {
                    mSendMsgTv.setTextColor(getResources().getColor(R.color.text_color_black_hint));
                    mSendMsgTv.setEnabled(false);
                }
            }
        });
        UIUtil.showSoftInput(this, mRegisterEt);
    }

    private void setVerificationListener() {
        for (int i = 0; i < mVerificationCodes.length; i++) {
            // Copied into an effectively final local so each anonymous watcher keeps its own box
            // index.
            int finalI = i;
            mVerificationCodes[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied box sends focus back one place. Box 2 goes to box 1, while box 1
                    // (0 > 0 is false) and box 0 both land on box 0.
                    if (TextUtils.isEmpty(s.toString())) {
                        if (finalI - 1 > 0) {
                            mVerificationCodes[finalI - 1].requestFocus();
                        } else {
                            mVerificationCodes[0].requestFocus();
                        }
                    } else {
                        // A filled box moves focus forward, except the last box, which keeps
                        // focus.
                        if (finalI != mVerificationCodes.length - 1) {
                            mVerificationCodes[finalI + 1].requestFocus();
                        }
                    }
                    // Rechecked on every edit, so deleting any digit disables the register button
                    // again.
                    checkRegisterBtn();
                }
            });
        }
    }

    /**
     * Enabled only when none of the four boxes is empty; no length or digit check is made here.
     */
    private void checkRegisterBtn() {
        boolean registerBtnEnable = true;
        for (EditText mVerificationCode : mVerificationCodes) {
            if (TextUtils.isEmpty(mVerificationCode.getText().toString())) {
                registerBtnEnable = false;
            }
        }
        mRegisterBtn.setEnabled(registerBtnEnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_msg:
                // Spaces are removed so the presenter gets the bare number.
                mPresenter.sendMsg(mRegisterEt.getText().toString().replaceAll(" ", ""));
                break;
            case R.id.btn_register:
                String verificationCode1 = mVerificationCodeEt1.getText().toString();
                String verificationCode2 = mVerificationCodeEt2.getText().toString();
                String verificationCode3 = mVerificationCodeEt3.getText().toString();
                String verificationCode4 = mVerificationCodeEt4.getText().toString();

                // The box texts are joined in order, so "1", "2", "3", "4" gives "1234".
                mPresenter.confirmVerificationCode(verificationCode1 + verificationCode2 + verificationCode3 + verificationCode4);
                break;
            default:
                break;
        }
    }

    /**
     * Runs once the code is sent. It shows the code boxes and button, dims and locks the phone
     * input, disables the send link, then moves the keyboard and focus to the first box.
     */
    @Override
    public void onMsgSendResponse() {
        mRegisterBtn.setVisibility(View.VISIBLE);
        mVerificationCodeLl.setVisibility(View.VISIBLE);
        mSendMsgTv.setText("验证码已发送");
        mSendMsgTv.setEnabled(false);
        mInputPhoneNumberRl.setAlpha(0.6F);
        mRegisterEt.setEnabled(false);
        UIUtil.showSoftInput(this, mVerificationCodes[0]);
        mVerificationCodes[0].requestFocus();
    }

    @Override
    public void onConfirmVerification() {
        // Both the verificationCode and verificationToken extras carry the presenter's
        // mVerificationToken, which holds the code the server confirmed; the number is sent
        // without spaces.
        JumpUrlUtils.createJump("/account/register/setPsw")
                .with("phoneNumber", mRegisterEt.getText().toString().replaceAll(" ", ""))
                .with("verificationCode",mPresenter.mVerificationToken)
                .with("verificationToken",mPresenter.mVerificationToken)
                .start();
        // Closing this screen means going back from the password step does not return here.
        finish();
    }
}
