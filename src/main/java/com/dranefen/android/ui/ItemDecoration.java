package com.dranefen.android.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fixed pixel offsets around every item, given in the order left, right, bottom, top.
 * For example (10dp, 0, 0, 0) spaces the items of a horizontal strip and (0, 0, 10dp, 0) puts a
 * gap below each row of a vertical list.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int mLeft;
    private int mRight;
    private int mBottom;
    private int mTop;

    public ItemDecoration(int left, int right, int bottom, int top) {
        mLeft = left;
        mRight = right;
        mBottom = bottom;
        mTop = top;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
