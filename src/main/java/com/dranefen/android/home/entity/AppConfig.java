/*
 * Plain data holder for one home-page configuration entry: its identifier, names, type, image and
 * jump target.
 */
package com.dranefen.android.home.entity;

/**
 * @Description:首页配置项（轮播图、菜单、资讯、推荐、个性服务）
 */
public class AppConfig {

    public String id;
    public String name;
    public String typeId;
    public String jumpUrl;
    public String typeName;
    public String typeImg;
}
