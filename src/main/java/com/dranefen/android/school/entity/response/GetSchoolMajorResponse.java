/*
 * Holds a major-list reply: data wraps a list of SchoolMajor entries that starts empty.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolMajor;

import java.util.ArrayList;

public class GetSchoolMajorResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public ArrayList<SchoolMajor> schoolMajorList = new ArrayList<>();
    }
}
