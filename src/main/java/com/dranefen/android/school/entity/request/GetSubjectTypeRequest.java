/*
 * Request holding only sign, preset to "1"; the empty constructor adds nothing to it.
 */
package com.dranefen.android.school.entity.request;

public class GetSubjectTypeRequest {

    public String sign = "1";

    public GetSubjectTypeRequest(){
    }
}
