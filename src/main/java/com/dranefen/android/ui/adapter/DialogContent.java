package com.dranefen.android.ui.adapter;

/**
 * One entry of a BottomDialog: title is shown, content is what a tap acts on (a phone number).
 */
public class DialogContent {
    public String title;
    public String content;
}
