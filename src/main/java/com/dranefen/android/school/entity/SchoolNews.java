/*
 * Plain holder of one news item's title, content, URL and school id.
 */
package com.dranefen.android.school.entity;

public class SchoolNews {

    public String newsContent;
    public String newsTitle;
    public String newsUrl;
    public Integer schoolId;

}
