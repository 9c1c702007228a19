/*
 * Holds a school-news reply: data wraps a list of SchoolNews entries that starts empty.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolNews;

import java.util.ArrayList;

public class GetSchoolNewListResponse
{

    public ResponseBody       data;

    public class ResponseBody
    {

        public ArrayList<SchoolNews> schoolNewList = new ArrayList<>();

    }
}
