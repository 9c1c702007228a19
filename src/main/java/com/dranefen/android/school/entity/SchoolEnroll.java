/*
 * One enrollment entry for a school: name, city and time, then a fraction and a name for each of
 * the science, arts and other subject groups.
 */
package com.dranefen.android.school.entity;

public class SchoolEnroll {

    public Integer enrollId;
    public Integer schoolId;
    public String enrollName;
    public String enrollCity;
    public String enrollTime;
    public Integer enrollSubjectScienceFraction;
    public Integer enrollSubjectArtsFraction;
    public Integer enrollSubjectOthersFraction;
    public String enrollSubjectScienceName;
    public String enrollSubjectArtsName;
    public String enrollSubjectOthersName;

}
