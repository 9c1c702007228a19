/*
 * Serializable school record with a name and descriptive texts, plus a nested SchoolProfile
 * holding the basic facts.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class SchoolDetail implements Serializable {

    public String schoolId;
    public String schoolName;
    public String schoolDesc;
    public String schoolEnv;
    public String schoolDetails;
    public SchoolProfile schoolProfile;

}
