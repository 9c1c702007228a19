/*
 * Request fields asking for a school's schoolmate list: a string school id and sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

public class GetSchoolMateListRequest{

    public String schoolId;
    public String sign = "1";

}
