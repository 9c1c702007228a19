/*
 * Groups SchoolMajor entries under a title and an integer type.
 */
package com.dranefen.android.school.entity;

import java.util.ArrayList;

public class SchoolMajorContent {

    /**
     * Codes declared for the type field; nothing in this class checks that type holds one of them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    public String title;
    public int type;
    public ArrayList<SchoolMajor> schoolMajorList = new ArrayList<>();

}
