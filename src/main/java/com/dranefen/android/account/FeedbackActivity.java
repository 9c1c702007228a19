/*
 * Lets the user type and send feedback. Typing switches the title bar's right text between the
 * submit label and blank. A tap on it passes the text to FeedbackPresenter, which sends it and
 * calls feedbackSubmit with the server's reply. A reply with data shows its message as a long
 * toast and empties the box, which blanks the submit label again.
 */
package com.dranefen.android.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.ActivityUrl;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.response.FeedbackResponseBody;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;

/**
 * 意见反馈
 */
@Route(path = ActivityUrl.Account.FEEDBACK)
public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter> implements FeedbackContract.View, View.OnClickListener {

    @BindView(R.id.et_feedback)
    EditText mFeedbackEt;

    @BindView(R.id.tv_right)
    TextView mRightTv;

    @Override
    protected BasePresenter getPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.feedback_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.account_feedback);
        mFeedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty is false for any character, so even a single space shows the
                // submit label.
                if(!TextUtils.isEmpty(s)){
                    mRightTv.setText(R.string.submit);
                }else{
                    mRightTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRightTv.setOnClickListener(this);
    }

    @Override
    public void feedbackSubmit(FeedbackResponseBody feedbackResponseBody) {

        // A null reply, or a reply without data, does nothing here, so the typed text stays for
        // another try.
        if (feedbackResponseBody != null && feedbackResponseBody.data != null) {
            Toast.makeText(this, feedbackResponseBody.data.feedbackResponseContent, Toast.LENGTH_LONG).show();
            // Clearing the text fires onTextChanged with empty input, which blanks the submit
            // label.
            mFeedbackEt.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // The text is sent as typed, with no trimming here.
                mPresenter.submitFeedback(mFeedbackEt.getText().toString());
                break;
            default:
                break;
        }
    }
}
