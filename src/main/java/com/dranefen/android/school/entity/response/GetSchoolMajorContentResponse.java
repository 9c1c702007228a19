/*
 * Holds a major-content reply: data wraps a list of SchoolMajorContent entries.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolMajorContent;

import java.util.ArrayList;

public class GetSchoolMajorContentResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        /**
         * This list has no initialiser, so it stays null unless the reply sets it.
         */
        public ArrayList<SchoolMajorContent> schoolMajorContentList;
    }
}
