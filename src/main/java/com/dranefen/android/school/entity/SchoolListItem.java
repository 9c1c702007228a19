/*
 * SchoolProfile with an added Integer type; it inherits SchoolProfile's Serializable support.
 */
package com.dranefen.android.school.entity;

public class SchoolListItem extends SchoolProfile {
    public Integer type;
}
