package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.baidu.mgame.onesdk.Config;
import com.baidu.mgame.onesdk.OneSDK;
import com.huawei.android.hms.agent.HMSAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** OneSDK.pay's checks, the answers of the order server and of HMS pay, and the order query. */
public class PayRulesTest extends GameTestBase {

    @Test
    public void notLoggedInAnswers33AndOpensLogin() {
        launchGranted();
        // Paying while logged out answers 33, then opens a login that answers 11, and no order is
        // sent.
        payGem();
        awaitCallback(11);
        assertEquals(Arrays.asList(1, 33, 11), callbacks());
        assertTrue(server.received("syncOrder").isEmpty());
    }

    @Test
    public void missingFieldsBadProductNameAndNoKeyStopBeforeTheOrder() {
        login();
        OneSdkApp.callEnterUserInfo("hero", "1700000000", "enterServer");
        // Four calls either lack a field or put '#' in the name, and each answers -1. The fifth,
        // with no pay key configured or set, answers 33.
        OneSdkApp.callFunPay(null, "100", "1001", "gem", "60 gems", "gift_1001");
        OneSdkApp.callFunPay("game-1", "100", "1001", "gem#1", "60 gems", "gift_1001");
        OneSdkApp.callFunPay("game-1", "100", "1001", "gem", null, "gift_1001");
        OneSdkApp.callFunPay("game-1", null, "1001", "gem", "60 gems", "gift_1001");
        Config.GET_PAY_PRIVATE_KEY = "";
        OneSDK.PAY_RSA_PRIVATE = null;
        OneSdkApp.callFunPay("game-1", "100", "1001", "gem", "60 gems", "gift_1001");
        assertEquals(Arrays.asList(1, 11, -1, -1, -1, -1, 33), callbacks());
        assertEquals(1, logs("game", "道具名称不能存在").size());
        assertTrue(server.received("syncOrder").isEmpty());
    }

    @Test
    public void unpaidAnswers33AndReportsTheChannelFailure() {
        login();
        payGem();
        awaitCallback(33);
        // 44 comes before the final 33, and the HMS code UNPAID is also reported as
        // PayChannelFail.
        assertEquals(Arrays.asList(1, 11, 44, 33), callbacks());
        idleUntil(() -> server.received("dataStatistics").stream()
                .anyMatch(p -> "PayChannelFail".equals(p.get("event"))
                        && String.valueOf(HMSAgent.UNPAID).equals(p.get("code"))));
    }

    @Test
    public void paidResultSignedByAnotherKeyIsNotPassedOn() throws Exception {
        login();
        payWithOwnKeys();
        String trustedKey = Config.PAY_RSA_PUBLIC;
        // The second call replaces the keys, so the restored first public key can't verify the new
        // results and 31 must never come.
        payWithOwnKeys();
        Config.PAY_RSA_PUBLIC = trustedKey;
        payGem();
        awaitCallback(44);
        assertFalse(callbacks().contains(31));
    }

    @Test
    public void keyTakenFromTheServerPays() throws Exception {
        Config.GET_PAY_PRIVATE_KEY = "";
        login();
        payWithOwnKeys();
        payGem();
        awaitCallback(31);
    }

    @Test
    public void failuresWithoutResultInfoAnswer33() {
        login();
        HMSAgent.Pay.answerNextPay(-1005); // uncertain, and the order query finds it unpaid
        payGem();
        awaitCallback(33);
        HMSAgent.Pay.answerNextPay(-1002);
        payGem();
        // Two pays after the launch and login give six callbacks, so waiting on the count covers
        // the second 33.
        idleUntil(() -> callbacks().size() == 6);
        assertEquals(Arrays.asList(1, 11, 44, 33, 44, 33), callbacks());
    }

    @Test
    public void uncertainPayResultIsSettledByTheOrderQuery() throws Exception {
        login();
        payWithOwnKeys();
        // -1005 comes with no result info, so this 31 can only come from the signed order query.
        HMSAgent.Pay.answerNextPay(-1005);
        payGem();
        awaitCallback(31);
        assertEquals(1, logs("game", "paid productId=1001").size());
    }

    @Test
    public void orderServerErrors() {
        login();
        server.answerNext("syncOrder", 1055,
                "{\"titleText\":\"支付暂停\",\"buttonText\":\"好的\",\"dialogText\":\"渠道维护\"}");
        payGem();
        // The 1055 dialog uses the JSON's title and button text and holds back its callback until
        // the click.
        idleUntil(() -> latestDialog() != null);
        assertEquals("支付暂停", shadowOf(latestDialog()).getTitle().toString());
        assertEquals("好的", latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(callbacks().contains(1055));
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(callbacks().contains(1055));

        server.answerNext("syncOrder", 2001, "订单重复");
        payGem();
        awaitCallback(34);
        assertEquals(1, logs("game", "code=34 msg=订单重复").size());
        // Index 1 is the second order, since the 1055 order was recorded too. 10086 is the stub's
        // default player id.
        assertEquals("10086", server.received("syncOrder").get(1).get("userId"));
    }

    @Test
    public void unpaidOrderQueryAnswers33() {
        launchGranted();
        Map<String, Object> order = new HashMap<>();
        order.put("orderNumber", "OS1");
        // No signing key is set here, so the stub query answers ORDER_NOT_PAID at once and 33 is
        // there without waiting.
        OneSDK.getInstance().callFunction("queryOrderDetail", order);
        assertEquals(Arrays.asList(1, 33), callbacks());
    }
}
