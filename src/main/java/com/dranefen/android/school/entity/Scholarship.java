/*
 * Plain holder of one scholarship's ids, title and content, as ScholarshipAdapter displays them.
 */
package com.dranefen.android.school.entity;

public class Scholarship {

    public Integer schoolScholarshipId;
    public Integer belongSchoolId;
    public String scholarshipTitle;
    public String scholarshipContent;

}
