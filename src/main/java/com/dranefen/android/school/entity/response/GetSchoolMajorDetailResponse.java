/*
 * Holds a single-major reply: data wraps one SchoolMajor, null unless set.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolMajor;

public class GetSchoolMajorDetailResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        public SchoolMajor schoolMajor;
    }
}
