/*
 * Installs itself once as the process-wide default uncaught-exception handler and chains to
 * whatever handler was installed before it. Calling Config again only updates uid and appId,
 * without installing a second time. On a crash it logs the stack trace together with the latest
 * values through log_release, which ignores the log switch, and then passes the same exception on.
 */
package com.baidu.mgame.onesdk.crash;

import android.util.Log;

import com.baidu.mgame.onesdk.utils.LogUtils;

/**
 * 崩溃记录：未捕获的异常连同 uid 与 appId 记入日志，再交给之前的处理器
 */
public class CrashManager implements Thread.UncaughtExceptionHandler {
    private static CrashManager instance;

    private final Thread.UncaughtExceptionHandler previousHandler;
    private String uid;
    private String appId;

    private CrashManager(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    public static synchronized void Config(String uid, String appId) {
        if (instance == null) {
            instance = new CrashManager(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(instance);
        }
        instance.uid = uid;
        instance.appId = appId;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtils.log_release("crash", "uid=" + uid + " appId=" + appId + "\n" + Log.getStackTraceString(ex));
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        }
    }
}
