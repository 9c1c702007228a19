/*
 * Serializable subject entry with a name and an integer id.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class SchoolMajorType implements Serializable {
    public String subjectName;
    public int subjectId;
}
