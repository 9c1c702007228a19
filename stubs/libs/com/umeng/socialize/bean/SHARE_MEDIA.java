package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share (com.umeng.socialize): the share platforms. Every platform hands the
 * text to Android's own share sheet.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
