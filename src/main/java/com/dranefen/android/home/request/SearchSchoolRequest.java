/*
 * Request carrying one search keyword, null until assigned.
 */
package com.dranefen.android.home.request;

public class SearchSchoolRequest {

    public String keyword;

}
