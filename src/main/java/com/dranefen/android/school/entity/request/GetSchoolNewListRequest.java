/*
 * Request fields for a school's news: an integer school id, a Page left null until set, and sign
 * "1".
 */
package com.dranefen.android.school.entity.request;

import com.dranefen.android.base.entity.Page;

public class GetSchoolNewListRequest{

    public int schoolId;
    public String sign = "1";
    public Page pages;

}
