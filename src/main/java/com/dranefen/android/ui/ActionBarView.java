/*
 * Drives a custom action bar held in a RelativeLayout, with a left button, a right button and two
 * titles that act as tabs. initView looks the views up and wires their clicks, and each click
 * first reports to the optional IActionBarClickListener. The titles share one arrow state,
 * mIconId, and mCurrentTitleTV records which title carries the arrow. Clicking the current title
 * flips the arrow, clicking the other title moves it across unchanged, and close() resets it to
 * down.
 */
package com.dranefen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranefen.android.R;

public class ActionBarView {
    private Context mContext;
    private RelativeLayout mParentView;
    private TextView mLeftTv;
    private TextView mRightTv;
    private TextView mTitleTv1;
    private TextView mTitleTv2;
    private TextView mCurrentTitleTV;
    /**
     * Arrow drawable shown on the current title; only icon_arrow_down and icon_arrow_up are ever
     * assigned.
     */
    private int mIconId = R.drawable.icon_arrow_down;
    /**
     * While this is true, a left click finishes the host, which therefore must be an Activity
     * because the context is cast before finish().
     */
    private boolean mLeftIsBack = true;
    private IActionBarClickListener mActionBarClickListener;

    /**
     * The layout must contain tv_left, tv_right, tv_title_1 and tv_title_2; if one is missing,
     * initView throws when it attaches that view's listener.
     */
    public ActionBarView(Context mContext, RelativeLayout mParentView) {
        ButterKnife.bind(mContext, mParentView);
        this.mContext = mContext;
        this.mParentView = mParentView;
        initView();
    }

    public void setActionBarClickListener(
            IActionBarClickListener actionBarClickListener) {
        this.mActionBarClickListener = actionBarClickListener;
    }

    /**
     * Passing false only stops the back behaviour; the left button's background stays as it was.
     */
    public void setLeftIsBack(boolean leftIsBack) {
        this.mLeftIsBack = leftIsBack;
        if (leftIsBack) {
            this.mLeftTv.setBackgroundResource(R.drawable.icon_arrow_left);
        }
    }

    private void initView() {
        mLeftTv = mParentView.findViewById(R.id.tv_left);
        mRightTv = mParentView.findViewById(R.id.tv_right);
        mTitleTv1 = mParentView.findViewById(R.id.tv_title_1);
        mTitleTv2 = mParentView.findViewById(R.id.tv_title_2);
        // The listener runs before finish(), so it can still act on the activity.
        mLeftTv.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (mActionBarClickListener != null) {
                            mActionBarClickListener.onLeftClick(mLeftTv);
                        }
                        if (mContext != null && mLeftIsBack) {
                            ((Activity) mContext).finish();
                        }
                    }
                });
        mRightTv.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (mActionBarClickListener != null) {
                            mActionBarClickListener.onRightClick(mRightTv);
                        }
                    }
                });
        // Order matters here: restyle the titles, tell the listener whether title 1 was already
        // current, then flip the arrow only if it was. Example: title 1 is current with the arrow
        // down, so a click shows it up. A click on title 2 then gives title 2 the up arrow as
        // well, because switching does not flip mIconId. A second click on title 2 turns the arrow
        // down.
        mTitleTv1.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        setSelectTitle1();
                        if (mActionBarClickListener != null) {
                            mActionBarClickListener.onTitle1Click(mTitleTv1, mCurrentTitleTV == mTitleTv1);
                        }
                        if (mCurrentTitleTV == mTitleTv1) {
                            if (mIconId == R.drawable.icon_arrow_down) {
                                mIconId = R.drawable.icon_arrow_up;
                            } else {
                                mIconId = R.drawable.icon_arrow_down;
                            }
                        }
                        Drawable drawable = mContext.getResources().getDrawable(mIconId);
                        // setCompoundDrawables draws using the bounds already set on the drawable,
                        // so they are set here to its intrinsic size.
                        drawable.setBounds(
                                0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mTitleTv1.setCompoundDrawables(null, null, drawable, null);
                        // Clearing the other title keeps the arrow on one title at a time.
                        mTitleTv2.setCompoundDrawables(null, null, null, null);
                        mCurrentTitleTV = mTitleTv1;
                    }
                });
        // Same sequence as title 1, with the two titles' roles swapped.
        mTitleTv2.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        setSelectTitle2();
                        if (mActionBarClickListener != null) {
                            mActionBarClickListener.onTitle2Click(mTitleTv2, mCurrentTitleTV == mTitleTv2);
                        }
                        if (mCurrentTitleTV == mTitleTv2) {
                            if (mIconId == R.drawable.icon_arrow_down) {
                                mIconId = R.drawable.icon_arrow_up;
                            } else {
                                mIconId = R.drawable.icon_arrow_down;
                            }
                        }
                        Drawable drawable = mContext.getResources().getDrawable(mIconId);
                        drawable.setBounds(
                                0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        mTitleTv1.setCompoundDrawables(null, null, null, null);
                        mTitleTv2.setCompoundDrawables(null, null, drawable, null);
                        mCurrentTitleTV = mTitleTv2;
                    }
                });
        // Title 1 starts as current, so the first click on title 1 reports alreadySelected true
        // and flips the arrow; the first click on title 2 does neither.
        mCurrentTitleTV = mTitleTv1;
    }

    public void setTitle1(String title1) {
        // Setting the title's text also makes it visible again, so a title hidden with hideTitle1
        // reappears.
        mTitleTv1.setVisibility(View.VISIBLE);
        mTitleTv1.setText(title1);
    }

    public void setTitle1(int titleId) {
        // Resolves the string resource and delegates to the String overload.
        setTitle1(mContext.getResources().getString(titleId));
    }

    public void setTitle2(String title2) {
        mTitleTv2.setVisibility(View.VISIBLE);
        mTitleTv2.setText(title2);
    }

    public void setTitle2(int titleId) {
        setTitle2(mContext.getResources().getString(titleId));
    }

    public void setSelectTitle1() {
        // Restyling happens only when both titles have text; with a single title its style is left
        // as is. The unit is pixels, which matches getDimension's pixel result.
        if (!TextUtils.isEmpty(mTitleTv1.getText()) && !TextUtils.isEmpty(mTitleTv2.getText())) {
            mTitleTv1.setTextColor(mContext.getResources().getColor(R.color.black));
            mTitleTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.text_size_appbar));
            mTitleTv2.setTextColor(mContext.getResources().getColor(R.color.indexTextGray));
            mTitleTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.text_size_secondary_title));
        }
    }

    public void setSelectTitle2() {
        // Mirror of setSelectTitle1: it needs text in both titles and uses the pixel unit.
        if (!TextUtils.isEmpty(mTitleTv1.getText()) && !TextUtils.isEmpty(mTitleTv2.getText())) {
            mTitleTv2.setTextColor(mContext.getResources().getColor(R.color.black));
            mTitleTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.text_size_appbar));
            mTitleTv1.setTextColor(mContext.getResources().getColor(R.color.indexTextGray));
            mTitleTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    mContext.getResources().getDimension(R.dimen.text_size_secondary_title));
        }
    }

    public void hideTitle1() {
        // The title gives up its layout space.
        mTitleTv1.setVisibility(View.GONE);
    }

    public void hideTitle2() {
        mTitleTv2.setVisibility(View.GONE);
    }

    public TextView getLeftTv() {
        return mLeftTv;
    }

    public TextView getRightTv() {
        return mRightTv;
    }

    public TextView getTitleTv1() {
        return mTitleTv1;
    }

    /**
     * Resets the arrow to down, both the drawable and mIconId, so the next click on the same title
     * opens it again.
     */
    public void close() {
        mIconId = R.drawable.icon_arrow_down;
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_arrow_down);
        drawable.setBounds(
                0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Acts on whichever title is current, which is title 1 until title 2 has been clicked.
        mCurrentTitleTV.setCompoundDrawables(null, null, drawable, null);
    }

    public void setLeftGone() {
        mLeftTv.setVisibility(View.GONE);
    }
}
