/*
 * Response with a Page and SchoolListItem entries under data, stored in a list named
 * schoolProfileDTOs that the body's constructor starts empty.
 */
package com.dranefen.android.home.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.school.entity.SchoolListItem;

import java.util.ArrayList;

public class GetSchoolListResponse {

    public class ResponseBody {
        public Page pages;
        public ArrayList<SchoolListItem> schoolProfileDTOs;

        public ResponseBody() {
            schoolProfileDTOs = new ArrayList<>();
        }
    }

    public ResponseBody data;
}
