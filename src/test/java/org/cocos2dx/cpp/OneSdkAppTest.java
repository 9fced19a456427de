/*
 * Checks the two JSON readers the game applies to OneSDK's user and payment callbacks. Neither
 * throws on bad text; both give an empty map instead.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the game reads the user and payment JSON that OneSDK calls back with. */
@RunWith(RobolectricTestRunner.class)
public class OneSdkAppTest {

    @Test
    public void userInfoToJson() {
        HashMap<String, String> user = OneSdkApp.userInfoToJson("{\"uid\":\"10086\",\"token\":\"t1\"}");
        assertEquals("10086", user.get("uid"));
        assertEquals("t1", user.get("token"));
        // A missing field is left out rather than stored as null or empty, so this map holds only
        // uid.
        HashMap<String, String> noToken = OneSdkApp.userInfoToJson("{\"uid\":\"10086\"}");
        assertEquals(1, noToken.size());
        assertTrue(OneSdkApp.userInfoToJson("尚未登录").isEmpty());
    }

    @Test
    public void productInfoToJson() {
        String paid = "{\"gameTradeNo\":\"g1\",\"channelTradeNo\":\"\",\"oneSDKTradeNo\":\"OS1\",\"extendInfo\":\"vip_gift_1001\"}";
        HashMap<String, String> product = OneSdkApp.productInfoToJson(paid);
        // productId is taken from the end of extendInfo: "vip_gift_1001" and a bare "1001" both
        // give 1001. Without extendInfo or a trade number, the whole map is empty.
        assertEquals("1001", product.get("productId"));
        assertEquals("g1", product.get("gameTradeNo"));
        assertEquals("OS1", product.get("oneSDKTradeNo"));
        assertEquals("1001", OneSdkApp.productInfoToJson(paid.replace("vip_gift_1001", "1001")).get("productId"));
        assertTrue(OneSdkApp.productInfoToJson("{\"gameTradeNo\":\"g1\"}").isEmpty());
        assertTrue(OneSdkApp.productInfoToJson("{broken").isEmpty());
    }
}
