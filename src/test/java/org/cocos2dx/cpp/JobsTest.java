/*
 * Exercises each job end to end through AppActivity, OneSdkApp and the OneSDK singleton. Server
 * requests are checked through server.received, and game results through the codes and messages
 * logged under the tag game. Tests follow the game's own order: launch, grant or answer
 * permissions, wait for init code 1, log in for 11, then pay or query. They rely on GameTestBase
 * resetting singletons and restarting the server, so each test starts fresh.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.Settings;

import com.baidu.mgame.onesdk.Config;
import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.PermissionNameList;
import com.baidu.mgame.onesdk.permissions.PermissionUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.tencent.stat.StatConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** One test for each job of the game's Java side. */
public class JobsTest extends GameTestBase {

    @Test
    public void startWithPermissionsInitsAnalyticsAndLogSwitch() {
        // Forced off, so idleUntil below can only pass once the isOpenLog answer turns logging on.
        Config.showLog = false;
        launchGranted();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("YOUR_MTA_APP_KEY", StatConfig.getAppKey(activity));
        idleUntil(() -> Config.showLog);
        // Exactly one isOpenLog request reaches the server during start.
        assertEquals(1, server.received("isOpenLog").size());
    }

    @Test
    public void permissionAnswerGoesOnWithInitAndLaterStartSkipsRequest() {
        launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without earlier grants, launch requests seven permissions, and init's code 1 must wait
        // for the answer.
        assertEquals(7, request.requestedPermissions.length);
        assertFalse(callbacks().contains(1));
        answerPermissionRequest();
        awaitCallback(1);

        // Clearing the log lets awaitCallback(1) wait for the second start's own code 1, since it
        // checks only presence.
        ShadowLog.clear();
        launch();
        // Permissions granted by the first answer stay on the shadow application, so the second
        // start requests none.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        awaitCallback(1);
    }

    @Test
    public void deniedMustPermissionOpensSettingsAndReturnNotifies() {
        launch();
        assertFalse(PermissionUtils.checkPermission(PermissionNameList.getMustList(), PermissionNameList.getNormalList()));
        boolean[] notified = {false};
        // Denying the must-list brings up the settings dialog, whose rationale lists each denied
        // permission as a bullet line.
        denyMustPermissions(() -> notified[0] = true);

        AlertDialog dialog = latestDialog();
        String rationale = shadowOf(dialog).getMessage().toString();
        assertTrue(rationale, rationale.contains("● 获取地理位置\n") && rationale.contains("● 读取联系人\n"));
        // Drains that entry so the next read returns the settings start.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission request itself
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(16061, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The listener must not fire on the click alone, only after the return from settings.
        assertFalse(notified[0]);

        grant();
        // The return from settings, with request code 16061, arrives after the grant, and only
        // then does the notify fire.
        PermissionUtils.onActivityResult(16061, 0, null);
        assertTrue(notified[0]);

        launch(); // a later permission round starts again from the cleared state
        awaitCallback(1);
    }

    @Test
    public void loginGivesUserToGame() {
        login();
        // uid 10086 goes from the login answer into the game log and into the sessionVerification
        // form, which must also carry a non-empty playerSSign.
        assertEquals(1, logs("game", "login uid=10086 token=").size());
        Map<String, String> verified = server.received("sessionVerification").get(0);
        assertEquals("10086", verified.get("uid"));
        assertFalse(verified.get("playerSSign").isEmpty());
    }

    @Test
    public void userInfoAnswersOnlyAfterLogin() {
        launchGranted();
        // Before login, getUserInfo answers code 63 with a text message; after login the same call
        // answers 63 with the user JSON.
        OneSDK.getInstance().callFunction("getUserInfo");
        assertEquals(1, logs("game", "code=63 msg=尚未登录").size());
        OneSdkApp.callFunLogin();
        awaitCallback(11);
        OneSDK.getInstance().callFunction("getUserInfo");
        assertEquals(1, logs("game", "code=63 msg={\"uid\":\"10086\"").size());
    }

    @Test
    public void roleReportReachesHms() {
        launchGranted();
        OneSdkApp.callEnterUserInfo("hero", "1700000000", "enterServer");
        GamePlayerInfo entered = HMSAgent.Game.getPlayerInfo();
        // Only the role name is passed, and area and rank reach HMS as 0.
        assertEquals("hero", entered.role);
        assertEquals("0", entered.area);
        assertEquals("0", entered.rank);
        OneSdkApp.callExitUserInfo();
        // Exit replaces the HMS player info with a new object and records the type exitServer in
        // DataUtils.
        assertNotSame(entered, HMSAgent.Game.getPlayerInfo());
        assertEquals("exitServer", DataUtils.getInstance().getUserInfo().get("type"));
    }

    @Test
    public void payPaidReachesGame() throws Exception {
        login();
        payWithOwnKeys();
        payGem();
        awaitCallback(31);
        // 44 arrives between login and payment; roleAndProductDataFeedTheOrder waits for it before
        // reading the syncOrder request.
        assertEquals(Arrays.asList(1, 11, 44, 31), callbacks());
        // The OneSDK trade number must start with OS.
        assertEquals(1, logs("game", "paid productId=1001 gameTradeNo=game-1 oneSDKTradeNo=OS").size());
    }

    @Test
    public void orderQueryPaid() throws Exception {
        launchGranted();
        payWithOwnKeys();
        Map<String, Object> order = new HashMap<>();
        order.put("orderNumber", "OS1");
        OneSDK.getInstance().callFunction("queryOrderDetail", order);
        // No await here: code 32 must already be logged when callFunction returns.
        assertTrue(callbacks().contains(32));
    }

    @Test
    public void floatWindowFollowsActivity() {
        launchGranted();
        // The float window follows resume and pause, and callFloatButton while paused must not
        // show it.
        assertTrue(HMSAgent.Game.isFloatWindowShown());
        controller.pause();
        assertFalse(HMSAgent.Game.isFloatWindowShown());
        OneSdkApp.callFloatButton();
        assertFalse(HMSAgent.Game.isFloatWindowShown());
        controller.resume();
        assertTrue(HMSAgent.Game.isFloatWindowShown());
    }

    @Test
    public void channelFactsComeFromConfig() {
        // Runs without launch, so these values cannot depend on init.
        assertEquals("huawei_single", OneSdkApp.getChannel());
        assertEquals("huawei", OneSDK.getInstance().getSdkChannel());
        assertEquals("2.6.3.301", OneSDK.getInstance().getSdkVersion());
        assertEquals("", OneSDK.getInstance().getCustomParam());
    }

    @Test
    public void gameAndSdkEventsReachAnalytics() throws Exception {
        launchGranted();
        // Init logs one Init event; onLevelEnter(12) logs level_12=enter and one commit -1.
        assertEquals(1, logs("StatService", "event Init {").size());
        MTASDK.onLevelEnter(12);
        assertEquals(1, logs("StatService", "event LevelEnter {level_12=enter}").size());
        assertEquals(1, logs("StatService", "commit -1").size());

        setStatic(MTASDK.class, "StatService", null); // as when the analytics classes are missing
        MTASDK.onLevelEnter(13);
        // With the static cleared, onLevelEnter must log nothing and must not throw.
        assertTrue(logs("StatService", "level_13").isEmpty());
    }

    @Test
    public void roleAndProductDataFeedTheOrder() {
        login();
        payGem();
        // Waits for 44 so the syncOrder request has reached the server before it is read; payfee
        // and productcode come from payGem and userId from login.
        awaitCallback(44);
        Map<String, String> order = server.received("syncOrder").get(0);
        assertEquals("100", order.get("payfee"));
        assertEquals("1001", order.get("productcode"));
        assertEquals("0", order.get("serverId"));
        assertEquals("10086", order.get("userId"));
    }

    @Test
    public void crashAfterLoginIsLoggedAndHandedOn() {
        Throwable[] handedOn = {null};
        // Set before login so that CrashManager, when first configured, records this lambda as the
        // handler to chain to.
        Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> handedOn[0] = ex);
        login();
        RuntimeException crash = new RuntimeException("boom");
        // Calls whichever handler is now the default; it has to log the uid and appId and pass the
        // same exception on.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, logs("crash", "uid=10086 appId=YOUR_APP_ID").size());
        assertNotNull(handedOn[0]);
        assertEquals(crash, handedOn[0]);
    }
}
