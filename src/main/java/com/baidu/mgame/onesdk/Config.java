/*
 * Holds public, non-final static settings: app, developer and payment identifiers, a server base
 * URL, a payment public key and private-key field, a logging flag, a game-type flag, and channel
 * and version labels. None is final, so any code can reassign a value at run time and later
 * readers see the last write.
 */
package com.baidu.mgame.onesdk;

public class Config {
    public static String appId = "YOUR_APP_ID";
    public static String cpId = "YOUR_CP_ID";
    public static String payId = "YOUR_PAY_ID";
    public static String hostUrl = "https://onesdk.u.duoku.com/onesdk/";
    /**
     * Kept as one unbroken string with no header or footer lines.
     */
    public static String PAY_RSA_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvUzBUzjqtiqx5yLK0b9sijk7iJXoRbp99vOyJYkz9gvSNbUAYMFB6vEG/uaBLFOc9QaWaUMdi8nG3fjv+yOW2CBhIcop1QJoF3707oQvQpYU9VCFML5FX/9EMt3IsjjjOR0r6A+GNhFyvNmKn1FG9JZbbFpEp9hJQ/Ngl9ytJwLKS1tGn8oxlzvIDqpugSQc3Inw2BafxpIK9O9ftchmeQUQsER5cNWr+C70thJ+pNlXOa81I3f9kejjQGeWj0H9PjIKH5MNWs96bJZXFasl7/m9FX1vBfroyw+HGXUVReu6d69GoSEcDJAIdT84C6QfAWQUcmRByN7AMyIc0mxu+wIDAQAB";
    public static String GET_PAY_PRIVATE_KEY = "YOUR_PAY_PRIVATE_KEY";
    public static boolean showLog = false;
    public static int isNetGame = 0;
    /**
     * Starts empty rather than null, so string calls on it work before anything assigns it.
     */
    public static String customParam = "";
    public static String mtaAppKey = "YOUR_MTA_APP_KEY";
    public static String channelName = "huawei_single";
    /**
     * Two parts joined by an underscore.
     */
    public static String customVersion = "10585759_1.0.26";
    public static String sdkChannel = "huawei";
    public static String sdkVersion = "2.6.3.301";
}
