/*
 * Builds a form of event, userId and the adapter's getSdkChannel(), optionally adds code and msg,
 * and posts it to the dataStatistics endpoint through the adapter's getSimpleDataFromServer. The
 * answer goes only to a LogListener, so failures never reach the game, and the request runs on a
 * background thread.
 */
package com.baidu.mgame.onesdk.utils;

import com.baidu.mgame.onesdk.OneSDKAbstract;
import com.baidu.mgame.onesdk.net.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 打点统计：把事件、用户 id 与渠道上报到服务器
 */
public class PointUtils {
    public static void dataStatistics(OneSDKAbstract sdk, String event, String userId) {
        post(sdk, params(sdk, event, userId));
    }

    public static void dataStatistics(OneSDKAbstract sdk, String event, String userId, int code, String msg) {
        Map<String, String> params = params(sdk, event, userId);
        params.put("code", String.valueOf(code));
        // A null msg is sent as the text null, because the form encoder applies String.valueOf to
        // values.
        params.put("msg", msg);
        post(sdk, params);
    }

    private static Map<String, String> params(OneSDKAbstract sdk, String event, String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("event", event);
        params.put("userId", userId);
        params.put("channel", sdk.getSdkChannel());
        return params;
    }

    private static void post(OneSDKAbstract sdk, Map<String, String> params) {
        sdk.getSimpleDataFromServer(params, Constants.dataStatistics_Url,
                new OneSDKAbstract.LogListener("dataStatistics"));
    }
}
