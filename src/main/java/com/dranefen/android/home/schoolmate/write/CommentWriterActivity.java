/*
 * Provides a comment editor pinned to the bottom of the screen. It reads the target circle or
 * comment from the intent extras. When send is tapped it passes the typed text and both targets to
 * CommentWritePresenter. It closes with RESULT_OK once the presenter calls commentFinished.
 */
package com.dranefen.android.home.schoolmate.write;

import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;

/**
 * 评论发表界面
 */
@Route(path = "/schoolmate/writerComment")
public class CommentWriterActivity extends BaseActivity<CommentWritePresenter> implements CommentWriterContract.View,
        View.OnClickListener {
    @BindView(R.id.tv_send)
    TextView mSendTv;
    @BindView(R.id.et_comment)
    EditText mCommentWriterEt;

    private SchoolmateCircle mSchoolmateCircle;
    private SchoolmateCircleComment mSchoolmateCircleComment;

    @Override
    protected BasePresenter getPresenter() {
        return new CommentWritePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_comment_writer_layout;
    }

    @Override
    protected void initView() {
        initWindow();
        initData();
        mSendTv.setOnClickListener(this);
    }

    /**
     * Either extra may be absent, which leaves its field null; the presenter then uses whichever
     * target is non-null.
     */
    private void initData() {
        mSchoolmateCircle = (SchoolmateCircle) getIntent().getSerializableExtra("/schoolmate/circle");
        mSchoolmateCircleComment = (SchoolmateCircleComment) getIntent().getSerializableExtra("/schoolmate/circleComment");
    }

    private void initWindow() {
        // The width fills the screen and the height wraps the content, and the gravity puts the
        // window on the bottom edge, so it shows as a strip there.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        View rootView = getWindow().getDecorView();
        // A view with id title under the decor view is hidden if one exists; the null check lets
        // layouts without it pass.
        AppCompatTextView appCompatTextView = rootView.findViewById(R.id.title);
        if (appCompatTextView != null) {
            appCompatTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The text is passed exactly as typed, including when it is empty.
                mPresenter.submitComment(mCommentWriterEt.getText().toString(), mSchoolmateCircle,
                        mSchoolmateCircleComment);
                break;
        }
    }

    @Override
    public void commentFinished() {
        // RESULT_OK is set on every call, and the presenter calls this after both success and
        // failure.
        setResult(RESULT_OK);
        finish();
    }
}
