/*
 * Config.showLog is read on every call, so switching it, as isOpenLogCos does, takes effect at
 * once for i, d and e; log_release writes at info level.
 */
package com.baidu.mgame.onesdk.utils;

import android.util.Log;

import com.baidu.mgame.onesdk.Config;

/**
 * i、d、e 只在 Config.showLog 打开时输出，log_release 总是输出；信息为 null 时输出 "null"
 */
public class LogUtils {
    public static void i(String tag, String msg) {
        if (Config.showLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (Config.showLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Config.showLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void log_release(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
