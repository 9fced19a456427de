// Stand-in for Tencent MTA analytics (com.tencent.stat), which no registry serves: only what MTASDK
// and OneSDK call. Events are written to the log under the tag StatService.
package com.tencent.stat;

import android.content.Context;

public class StatConfig {
    static String appKey;
    static boolean debugEnable;
    static StatReportStrategy sendStrategy = StatReportStrategy.INSTANT;

    public enum AccountType {
        MOBILE
    }

    public enum CurrencyType {
        CNY
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        sendStrategy = strategy;
    }

    public static String getAppKey(Context context) {
        return appKey;
    }
}
