/*
 * Request fields naming one major by its integer id, with sign preset to "1".
 */
package com.dranefen.android.school.entity.request;

public class GetSchoolMajorDetailRequest {
    public int majorId;
    public String sign = "1";
}
