/*
 * Keeps a TextView's text formatted while the user types. After each change it runs every added
 * IFormatter in insertion order and writes the result back. Watching starts only when auto is
 * called and ends with stop. afterTextChanged detaches the watcher around the rewrite so the
 * setText call does not trigger formatting again.
 */
package com.dranefen.android.account.fomater;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text auto formatter.
 */

public class TextAutoFormatter implements TextWatcher {

    private TextView mText;
    private List<IFormatter> mFormaters;
    /**
     * Last text written back by format; compared with each new result to decide whether the cursor
     * must shift.
     */
    private String mContentText;

    public TextAutoFormatter(TextView inputer){
        mText = inputer;
        mFormaters = new ArrayList<>();
    }

    public void addFormater(IFormatter formater){
        mFormaters.add(formater);
    }
    public void auto(){
        mText.addTextChangedListener(this);
    }

    public void stop(){
        mText.removeTextChangedListener(this);
    }

    /**
     * Each formatter receives the previous one's output, so order matters, for example stripping
     * spaces before inserting them.
     */
    public String getFormatedText(){
        String text = mText.getText().toString();
        for (IFormatter formater : mFormaters){
            text = formater.format(text);
        }
        return text;
    }

    private void format(){
        int selectEnd = 0;
        if (mText instanceof EditText){
            selectEnd = mText.getSelectionEnd();
        }
        String  formatedText = getFormatedText();
        // When the result differs from the last written text, the cursor moves by the change in
        // length. Typing "1380" under pattern "ddd dddd" yields "138 0", one char longer, so the
        // cursor goes from 4 to 5.
        if (!formatedText.equals(mContentText)){
            int difLength = formatedText.length() - mText.getText().length();
            selectEnd += difLength;
        }
        mContentText = formatedText;
        mText.setText(formatedText);
        if (mText instanceof EditText){
            // The cursor is clamped to the text bounds because setSelection throws for an
            // out-of-range index.
            if (selectEnd<0){
                selectEnd = 0;
            }
            if (selectEnd > mText.getText().length()){
                selectEnd = mText.getText().length();
            }
            ((EditText) mText).setSelection(selectEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Without detaching first, setText would call afterTextChanged again and recurse.
        stop();
        format();
        auto();
    }


}
