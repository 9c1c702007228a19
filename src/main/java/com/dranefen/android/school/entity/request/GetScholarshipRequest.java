/*
 * Request fields asking for a school's scholarships: a string school id and sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

public class GetScholarshipRequest {

    public String schoolId;
    public String sign = "1";

}
