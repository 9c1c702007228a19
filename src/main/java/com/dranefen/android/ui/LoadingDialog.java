/*
 * Centred progress dialog, 60 dp square, that the user cannot cancel; it shows an animated
 * indicator and a line of text. Every constructor sizes the window first, then inflates
 * loading_layout and binds the views, so setContent works right after construction.
 */
package com.dranefen.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.dranefen.android.R;
import com.dranefen.android.utils.UIUtil;

public class LoadingDialog extends Dialog {
    @BindView(R.id.pb_loading)
    AVLoadingIndicatorView mContentLoadingProgressBar;
    @BindView(R.id.tv_loading_context)
    TextView mLoadingTv;

    public LoadingDialog(@NonNull Context context) {
        // Uses the MyDialog theme by default.
        super(context, R.style.MyDialog);
        setDialog();
        initView();
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setDialog();
        initView();
    }

    protected LoadingDialog(
            @NonNull Context context,
            boolean cancelable,
            @Nullable DialogInterface.OnCancelListener cancelListener) {
        // initView runs after this and calls setCancelable(false), so the dialog ends up
        // non-cancelable whatever value is passed; the cancel listener is still registered.
        super(context, cancelable, cancelListener);
        setDialog();
        initView();
    }

    private void setDialog() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = UIUtil.dip2px(getContext(), 60);
        lp.height = UIUtil.dip2px(getContext(), 60);
        // The width and height take effect only once the changed attributes are applied back to
        // the window here.
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        this.setContentView(R.layout.loading_layout);
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        this.setCancelable(false);
    }

    /**
     * Returns this so calls can be chained, as in new
     * LoadingDialog(context).setContent(text).show().
     */
    public LoadingDialog setContent(String loadingContent) {
        this.mLoadingTv.setText(loadingContent);
        return this;
    }
}
