/*
 * Response whose data object groups several lists of AppConfig entries by section; none of the
 * lists gets a default value here.
 */
package com.dranefen.android.home.response;

import com.dranefen.android.home.entity.AppConfig;

import java.util.ArrayList;

/**
 * 获取APP信息配置响应
 */

public class GetAppConfigResponseBody {

    public class ResponseBody {
        public ArrayList<AppConfig> notice;
        public ArrayList<AppConfig> advertisement;
        public ArrayList<AppConfig> recommend;
        public ArrayList<AppConfig> personalServer;
        public ArrayList<AppConfig> menu;
    }

    public ResponseBody data;

}
