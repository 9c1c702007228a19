/*
 * Search result response; data and its list are both created up front, so a new instance reads as
 * empty.
 */
package com.dranefen.android.home.response;

import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

public class GetSearchListResponse {

    public class ResponseBody {
        public ArrayList<SchoolProfile> schoolProfileDTOs = new ArrayList<>();
    }

    public ResponseBody data =  new ResponseBody();

}
