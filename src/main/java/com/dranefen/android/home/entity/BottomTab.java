/*
 * Bottom-tab value object holding a label, a target URL and an int image reference, all set by the
 * constructor.
 */
package com.dranefen.android.home.entity;

public class BottomTab {
    public String tabName;
    public String tabUrl;
    public int tabImg;

    public BottomTab(String tabName, String tabUrl, int tabImg) {
        this.tabName = tabName;
        this.tabUrl = tabUrl;
        this.tabImg = tabImg;
    }
}
