/*
 * Holds a subject-type reply: data wraps a list of SchoolMajorType entries that starts empty, not
 * null.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolMajorType;

import java.util.ArrayList;

public class GetSubjectTypeResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public ArrayList<SchoolMajorType> subjectTypes = new ArrayList<>();
    }
}
