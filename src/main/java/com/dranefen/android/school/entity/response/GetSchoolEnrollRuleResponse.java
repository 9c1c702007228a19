/*
 * Holds an admission-rules reply: data wraps a list of SchoolRule entries that starts empty.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolRule;

import java.util.ArrayList;

public class GetSchoolEnrollRuleResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public ArrayList<SchoolRule> schoolRules = new ArrayList<>();
    }
}
