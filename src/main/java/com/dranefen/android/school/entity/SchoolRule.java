/*
 * Named rule text for a school, with integer ids.
 */
package com.dranefen.android.school.entity;

public class SchoolRule {

    public int schoolRuleId;
    public int schoolId;
    public String schoolRuleName;
    public String schoolRuleContent;

    /**
     * Sets only the name and content; both ids stay zero, as with the empty constructor.
     */
    public SchoolRule(String schoolRuleName, String schoolRuleContent){
        this.schoolRuleName = schoolRuleName;
        this.schoolRuleContent = schoolRuleContent;
    }

    public SchoolRule(){

    }

}
