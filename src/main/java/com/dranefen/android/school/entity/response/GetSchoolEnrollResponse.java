/*
 * Holds a reply about a school's yearly admissions. data carries three lists of choices (enroll
 * type, subject, city), a selected index into each, and the SchoolEnroll records shown for that
 * choice.
 */
package com.dranefen.android.school.entity.response;

import com.dranefen.android.school.entity.SchoolEnroll;

import java.util.ArrayList;

/**
 * 获取学校招生答案
 */
public class GetSchoolEnrollResponse
{
    public ResponseBody data;

    public class ResponseBody
    {
        //招生类型选中位置
        public int enrollTypeSelectPosition           = 0;
        /**
         * Like the type position, this is an index into schoolEnrollCity; the subject position
         * below indexes schoolEnrollSubject.
         */
        public int enrollCitySelectPosition           = 0;
        public int enrollSubjectSelectPosition        = 0;
        /**
         * These three lists hold the choices; EnrollFragment reads the entry at each list's
         * selected position.
         */
        public ArrayList<String>      schoolEnrollType    = new ArrayList<>();
        public ArrayList<String>      schoolEnrollSubject = new ArrayList<>();
        public ArrayList<String>      schoolEnrollCity    = new ArrayList<>();
        public ArrayList<SchoolEnroll> schoolEnrolls       = new ArrayList<>();
    }
}
