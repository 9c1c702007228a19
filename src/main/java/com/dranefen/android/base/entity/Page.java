/*
 * Holds paging values; setDefault sets 20 items per page, starting at page zero, and returns
 * itself.
 */
package com.dranefen.android.base.entity;

public class Page {
    public int pageSize;
    public int currentPage;
    public int allPage = -1;

    public Page setDefault() {
        this.pageSize = 20;
        this.currentPage = 0;
        return this;
    }
}
