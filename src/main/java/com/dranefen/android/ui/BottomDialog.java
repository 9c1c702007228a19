/*
 * Builds the dialog's rows in code from a list of title and number entries. The constructor
 * prepares an empty container and sizes the window, and setBottomDialogList fills the container.
 * Each row's click listener keeps its own entry, so a tap dials that entry's number and then
 * dismisses the dialog. The list can be set again, because each call starts from an empty
 * container.
 */
package com.dranefen.android.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.ui.adapter.DialogContent;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

/**
 * Full-width list anchored at the bottom of the screen, one row per entry, built in code.
 * Tapping a row opens the dialer with the entry's content as the number and closes the dialog.
 */
public class BottomDialog extends Dialog {
    /**
     * The dialog's whole content view; setBottomDialogList clears it and adds the rows again.
     */
    private LinearLayout mListLl;

    public BottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mListLl = new LinearLayout(context);
        mListLl.setOrientation(LinearLayout.VERTICAL);
        mListLl.setBackgroundColor(Color.WHITE);
        setContentView(mListLl);
        // Touching outside the rows closes the dialog.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width matches the screen and height wraps the rows, so the dialog grows with the number
        // of entries.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces the rows with the given entries, thin lines between them.
     */
    public void setBottomDialogList(ArrayList<DialogContent> dialogContents) {
        // Clearing first means a repeated call does not duplicate rows. An empty list leaves the
        // dialog blank, and a null list throws on size().
        mListLl.removeAllViews();
        // 15dp is converted once, for example to 45px at density 3.0, and used on all four sides
        // of every row.
        int padding = UIUtil.dip2px(getContext(), 15);
        for (int i = 0; i < dialogContents.size(); i++) {
            // final, so the click listener below captures this row's own entry.
            final DialogContent dialogContent = dialogContents.get(i);
            // A divider goes before every row except the first, so n entries give n-1 one-pixel
            // lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mListLl.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView titleTv = new TextView(getContext());
            titleTv.setText(dialogContent.title);
            titleTv.setTextColor(Color.parseColor("#333333"));
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleTv.setGravity(Gravity.CENTER);
            titleTv.setPadding(padding, padding, padding, padding);
            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content is appended to "tel:" unchanged. ACTION_DIAL only opens the
                    // dialer with the number filled in and does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialogContent.content));
                    // The flag is needed because startActivity is called on the dialog's context,
                    // which may not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    dismiss();
                }
            });
            mListLl.addView(titleTv, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
