/*
 * Callbacks that ActionBarView fires when its left, right or title views are clicked.
 */
package com.dranefen.android.ui;

import android.widget.TextView;

public interface IActionBarClickListener {
    void onLeftClick(TextView leftTV);

    void onRightClick(TextView rightTV);

    /**
     * alreadySelected is true when the clicked title was the current one before the click.
     */
    void onTitle1Click(TextView title1, boolean alreadySelected);

    void onTitle2Click(TextView title2, boolean alreadySelected);
}
