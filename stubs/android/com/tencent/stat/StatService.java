// Stand-in for Tencent MTA analytics (com.tencent.stat), which no registry serves: only what MTASDK
// and OneSDK call. Events are written to the log under the tag StatService.
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Properties;

public class StatService {
    private static final String TAG = "StatService";

    public static boolean startStatService(Context context, String appKey, String sdkVersion) {
        StatConfig.appKey = appKey;
        Log.i(TAG, "start appKey=" + appKey + " version=" + sdkVersion + " strategy=" + StatConfig.sendStrategy
                + " debug=" + StatConfig.debugEnable);
        // This stub always returns true, whatever the key, whereas MTA's own startStatService can
        // return false when it fails to start.
        return true;
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
        Log.i(TAG, "registerActivityLifecycleCallbacks " + application);
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        Log.i(TAG, "event " + eventId + " " + properties);
    }

    public static void trackRegAccountEvent(Context context, String account, StatConfig.AccountType type) {
        Log.i(TAG, "account " + account + " " + type);
    }

    public static void trackPayEvent(Context context, String payType, String orderNo, double money,
            StatConfig.CurrencyType currency) {
        Log.i(TAG, "pay " + payType + " " + orderNo + " " + money + " " + currency);
    }

    public static void commitEvents(Context context, int maxNumber) {
        Log.i(TAG, "commit " + maxNumber);
    }
}
