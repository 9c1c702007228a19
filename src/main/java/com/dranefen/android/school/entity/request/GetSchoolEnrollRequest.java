/*
 * Request fields for a school's enrollments: a string school id, an EnrollFilter left null until
 * set, and sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

import com.dranefen.android.school.entity.EnrollFilter;

public class GetSchoolEnrollRequest {

    public String schoolId;
    public EnrollFilter filter;
    public String sign = "1";

}
