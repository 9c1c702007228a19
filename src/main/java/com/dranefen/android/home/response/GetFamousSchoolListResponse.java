/*
 * Response with a Page and a list of SchoolProfile entries under data; the body's constructor
 * starts that list empty instead of null.
 */
package com.dranefen.android.home.response;

import com.dranefen.android.base.entity.Page;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

/**
 * 学校列表中知名学校展示列表
 */

public class GetFamousSchoolListResponse {

    public class ResponseBody {
        public Page pages;
        public ArrayList<SchoolProfile> schoolProfileDTOs;

        public ResponseBody() {
            schoolProfileDTOs = new ArrayList<>();
        }
    }

    public ResponseBody data;
}
