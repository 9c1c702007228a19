/*
 * Groups Filter options under one title and type; the list starts empty, never null, at
 * construction.
 */
package com.dranefen.android.home.entity;

import java.util.ArrayList;

/**
 * @Description:学校列表的一类筛选条件
 */
public class SchoolListFilter {

    public String title;    //这一类filter标题
    public int type;            //这一类的类型
    public ArrayList<Filter> filters = new ArrayList<Filter>();
}
