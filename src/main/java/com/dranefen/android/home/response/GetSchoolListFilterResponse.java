/*
 * Response holding SchoolListFilter entries under data; the body's constructor starts the list
 * empty.
 */
package com.dranefen.android.home.response;

import com.dranefen.android.home.entity.SchoolListFilter;

import java.util.ArrayList;

public class GetSchoolListFilterResponse {

    public class ResponseBody {
        public ArrayList<SchoolListFilter> schoolListFilters;

        public ResponseBody() {
            schoolListFilters = new ArrayList<>();
        }
    }

    public ResponseBody data;
}
