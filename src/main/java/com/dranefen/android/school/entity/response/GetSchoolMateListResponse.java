/*
 * Holds a schoolmate-list reply: data wraps a list of Schoolmate entries.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.Schoolmate;

import java.util.ArrayList;

public class GetSchoolMateListResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        /**
         * This list has no initialiser, so it is null unless the reply sets it.
         */
        public ArrayList<Schoolmate> schoolmateList;
    }
}
