/*
 * Serializable holder of one major's integer id, name and description.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class SchoolMajor implements Serializable {
    public String majorName;
    public String majorDesc;
    public int majorId;
}
