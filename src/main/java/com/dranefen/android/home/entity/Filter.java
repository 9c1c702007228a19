/*
 * One selectable filter option, grouped by its type number and toggled through its selection flag.
 */
package com.dranefen.android.home.entity;

public class Filter {
    public String filterName;   //名字
    public String filterValues;     //需要传递给服务器的值
    public int filterType;              //属于哪个类型
    public boolean isSelect;        //是否被选中
}
