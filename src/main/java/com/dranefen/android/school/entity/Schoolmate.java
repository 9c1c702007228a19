/*
 * Serializable schoolmate profile, which SchoolMateAdapter passes whole to the detail screen as a
 * navigation extra.
 */
package com.dranefen.android.school.entity;

import java.io.Serializable;

public class Schoolmate implements Serializable {
    public String id;
    public String headImg;
    public String name;
    public String belongSchool;
    public String belongMajor;
    public String desc;
}
