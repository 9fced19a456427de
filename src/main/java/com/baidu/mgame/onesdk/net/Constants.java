/*
 * Each name must match an endpoint the server serves; the tests look requests up by the same
 * names, as in server.received("syncOrder").
 */
package com.baidu.mgame.onesdk.net;

/**
 * 服务器接口路径，请求时拼在 Config.hostUrl 之后
 */
public class Constants {
    public static final String getPrivateKey_Url = "getPrivateKey";
    public static final String sessionVerification_Url = "sessionVerification";
    public static final String syncOrder_Url = "syncOrder";
    public static final String saveHistory_Url = "saveHistory";
    public static final String dataStatistics_Url = "dataStatistics";
    public static final String certificationState_Url = "certificationState";
    public static final String isOpenLog_Url = "isOpenLog";
}
