/*
 * Holds a scholarship-list reply: data wraps the list of Scholarship entries, which starts empty
 * rather than null.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.Scholarship;

import java.util.ArrayList;

public class GetScholarshipResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public ArrayList<Scholarship> scholarships = new ArrayList<>();
    }
}
