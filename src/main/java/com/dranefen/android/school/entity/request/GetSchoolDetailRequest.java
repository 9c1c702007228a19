/*
 * Request fields asking for a school's details: a string school id and sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

public class GetSchoolDetailRequest {

    public String schoolId;
    public String sign = "1";

}
