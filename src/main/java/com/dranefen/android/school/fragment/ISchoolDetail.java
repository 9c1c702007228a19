/*
 * Gives school-detail pages a shared set of tab titles; each page returns one of them from
 * getTabName.
 */
package com.dranefen.android.school.fragment;

public interface ISchoolDetail
{
    String TYPE_SCHOOL_DESC = "学校介绍";
    String TYPE_SCHOOL_RULE = "录取规则";

    String TYPE_SCHOOL_NEWS = "最新校闻";

    String TYPE_SCHOOL_SCHOLARSHIP = "奖学金";

    String TYPE_SCHOOL_ENROLL = "历年录取";

    /**
     * DescFragment returns TYPE_SCHOOL_DESC here and EnrollFragment returns TYPE_SCHOOL_ENROLL.
     */
    String getTabName();
}
