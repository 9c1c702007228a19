/*
 * Holds a subject-content reply: data wraps a list of SchoolMajorContent entries that starts
 * empty.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolMajorContent;

import java.util.ArrayList;

public class GetSubjectContentResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public ArrayList<SchoolMajorContent> schoolMajorContents = new ArrayList<>();
    }
}
