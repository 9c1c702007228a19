/*
 * Serializable pair of enrollment type and city, carried as the filter of GetSchoolEnrollRequest.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class EnrollFilter implements Serializable {

    public String enrollType;
    public String city;

}
