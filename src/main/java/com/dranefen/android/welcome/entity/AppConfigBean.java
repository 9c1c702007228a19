/*
 * Serializable splash settings; the image address starts as an empty string, not null.
 */
package com.dranefen.android.welcome.entity;

import java.io.Serializable;

public class AppConfigBean implements Serializable {
    /**欢迎动图地址*/
    public String welcomeImgUrl = "";
}
