/*
 * Request fields naming a subject major by string, with sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

public class GetSubjectContentRequest {

    public String sign = "1";
    public String subjectMajorName;

}
