package com.dranefen.android.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * TabLayout whose tabs are as wide as their own text instead of sharing the width equally.
 */
public class UnequalSpacingTabLayout extends TabLayout {

    public UnequalSpacingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
    }
}
