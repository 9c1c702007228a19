package com.dranefen.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dranefen.android.utils.UIUtil;

/**
 * Dims the whole view except a clear square (the "matting") of 200dp, the distance the scan
 * line sweeps. The square's top-left corner is set with setMattingXAndY, in this view's
 * coordinates; until then it sits at (0, 0).
 */
public class ScanBlurView extends View {
    private static final int MATTING_SIZE_DP = 200;

    private Paint mBlurPaint = new Paint();
    private int mMattingSize;
    private int mMattingX;
    private int mMattingY;

    public ScanBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mBlurPaint.setColor(0x99000000);
        mBlurPaint.setStyle(Paint.Style.FILL);
        mMattingSize = UIUtil.dip2px(context, MATTING_SIZE_DP);
    }

    public void setMattingXAndY(int x, int y) {
        mMattingX = x;
        mMattingY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int right = mMattingX + mMattingSize;
        int bottom = mMattingY + mMattingSize;
        // Above, below, then left and right of the clear square.
        canvas.drawRect(0, 0, width, mMattingY, mBlurPaint);
        canvas.drawRect(0, bottom, width, height, mBlurPaint);
        canvas.drawRect(0, mMattingY, mMattingX, bottom, mBlurPaint);
        canvas.drawRect(right, mMattingY, width, bottom, mBlurPaint);
    }
}
