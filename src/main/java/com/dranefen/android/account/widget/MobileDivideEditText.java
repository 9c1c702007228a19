/*
 * Wraps an existing EditText so that typed phone numbers are shown split into groups while callers
 * read and write it like a plain field. The constructor attaches a formatter chain once. getText
 * passes the shown text through the filter built from the divider character, and the other methods
 * forward straight to the wrapped EditText.
 */
package com.dranefen.android.account.widget;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.dranefen.android.account.fomater.CharFilterFormatter;
import com.dranefen.android.account.fomater.DivisionFormatter;
import com.dranefen.android.account.fomater.TextAutoFormatter;

public class MobileDivideEditText{

    /**
     * Each d is one character slot, so the groups are 3, 4 and 4 characters, 11 in all, separated
     * by PHONE_DIVIDE.
     */
    public static final String PHONE_PATTERN = "ddd dddd dddd";

    public static final char PHONE_DIVIDE = ' ';

    private CharFilterFormatter mNoBlankFormatter;

    public EditText mEditText;
    public MobileDivideEditText(EditText editText){
        this.mEditText = editText;
        initFormatter();
    }

    private void initFormatter() {
        // Kept as a field because getText reuses this same filter when the text is read back.
        mNoBlankFormatter = new CharFilterFormatter(new char[] {PHONE_DIVIDE});
        TextAutoFormatter mobileFormatter = new TextAutoFormatter(mEditText);
        mobileFormatter.addFormater(mNoBlankFormatter);
        mobileFormatter.addFormater(new DivisionFormatter(PHONE_PATTERN));
        mobileFormatter.auto();
    }

    public String getText(){
        return mNoBlankFormatter.format(mEditText.getText().toString());
    }

    public void setText(int resId){
        mEditText.setText(resId);
    }

    public void setText(CharSequence text){
        mEditText.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher){
        mEditText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher){
        mEditText.removeTextChangedListener(watcher);
    }

    public void setOnFocusChangeListener(View.OnFocusChangeListener l){
        mEditText.setOnFocusChangeListener(l);
    }

}
