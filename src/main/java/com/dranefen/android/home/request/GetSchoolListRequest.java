/*
 * Request for a page of schools: a Page descriptor plus filters that start empty.
 */
package com.dranefen.android.home.request;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.home.entity.Filter;

import java.util.ArrayList;

public class GetSchoolListRequest {

    /**
     * Stays null until the caller assigns a page.
     */
    public Page pages;
    public ArrayList<Filter> filters;

    public GetSchoolListRequest () {
        filters = new ArrayList<>();
    }
}
