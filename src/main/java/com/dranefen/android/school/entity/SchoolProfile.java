/*
 * Serializable basic facts of a school: name, city, logo, type, website, phone, address and
 * related strings, keyed by an Integer id.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class SchoolProfile implements Serializable {

    public Integer schoolId;
    public String schoolName;
    public String schoolCity;
    public String schoolLogo;
    public String schoolBelong;
    public String schoolType;
    public String schoolWebsite;
    public String schoolTel;
    public String schoolAddress;
    public String schoolSpecialEnrolment;

}
