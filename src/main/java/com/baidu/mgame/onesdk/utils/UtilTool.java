/*
 * Static helpers: a lowercase hex MD5 of a string's UTF-8 bytes, fen-to-yuan amount formatting,
 * and a per-install id kept in the private preferences file named onesdk, which getPreferencesData
 * and savePreferencesData read and write as plain strings.
 */
package com.baidu.mgame.onesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class UtilTool {
    private static final String PREFERENCES_NAME = "onesdk";
    private static final String MID_KEY = "mid";

    /**
     * @return 32 位小写十六进制 MD5
     */
    public static String getMD5Str(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder md5 = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives 0 to 255, and %02x prints it as exactly two lowercase hex digits
                // with a leading zero, so 10 gives 0a.
                md5.append(String.format("%02x", b & 0xff));
            }
            return md5.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 分转元，fromFenToYuan("100", 2) 为 "1.00"
     */
    public static String fromFenToYuan(String fen, int scale) {
        // movePointLeft(2) divides by 100 exactly, and HALF_UP rounding changes the value only
        // when scale is below 2; ("155", 1) gives 1.55 and then 1.6. A non-numeric fen throws
        // NumberFormatException.
        return new BigDecimal(fen).movePointLeft(2).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 本次安装的设备标识，首次生成后保存在配置中
     */
    public static String getMid(Context context) {
        String mid = getPreferencesData(context, MID_KEY);
        // An empty string is the missing-key default, so a stored empty value is replaced as well.
        if (mid.isEmpty()) {
            mid = UUID.randomUUID().toString();
            savePreferencesData(context, MID_KEY, mid);
        }
        return mid;
    }

    public static String getPreferencesData(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void savePreferencesData(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        preferences(context).edit().putString(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
