/*
 * Runs once per process before any activity and gives SharedPreferencesHelper and ARouter the
 * application context. ARouter must be ready before any navigation call.
 */
package com.dranefen.android.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.utils.SharedPreferencesHelper;

/**
 * 应用入口：在任何界面运行前准备好存储和路由
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // MemoryCatch 在类加载时就读取 SharedPreferencesHelper，必须先给它 Context
        SharedPreferencesHelper.init(this);
        ARouter.init(this);
    }
}
