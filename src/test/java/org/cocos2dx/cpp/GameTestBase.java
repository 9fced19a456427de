/*
 * Shared Robolectric base for the game tests. Before each test it clears the static singletons and
 * HMSAgent answers, starts OneSdkServer and points Config.hostUrl at it; after each test it stops
 * that server. The helpers launch AppActivity, grant or answer permissions, drive login and
 * payment, click dialogs, and read back the codes the game logged. Server answers come from a
 * background thread posted to the main looper, so waits go through idleUntil, which alternates
 * idling the looper with short sleeps.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.baidu.mgame.onesdk.Config;
import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.PermissionNameList;
import com.baidu.mgame.onesdk.crash.CrashManager;
import com.baidu.mgame.onesdk.permissions.PermissionUtils;
import com.huawei.android.hms.agent.HMSAgent;

import java.lang.reflect.Field;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import onesdk.server.OneSdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts as a fresh process of the game would, with the server stand-in at Config.hostUrl.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected OneSdkServer server;
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void freshProcess() throws Exception {
        // Reflection resets the static singletons so that an earlier test's state, such as a
        // logged-in user or a CrashManager instance, cannot leak into this one.
        setStatic(OneSDK.class, "mInstance", null);
        setStatic(DataUtils.class, "instance", null);
        setStatic(CrashManager.class, "instance", null);
        setStatic(MTASDK.class, "s_self", null);
        // Resets HMSAgent's next-login answer and pay key, which payWithOwnKeys and other tests
        // change.
        HMSAgent.Game.answerNextLogin(0, null);
        HMSAgent.Pay.setPaid(null);
        Config.GET_PAY_PRIVATE_KEY = "YOUR_PAY_PRIVATE_KEY";
        server = OneSdkServer.start();
        // Set right after the server starts, so every request in the test, including those fired
        // during launch, reaches it.
        Config.hostUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Works only for static fields declared on type itself, because getDeclaredField does not
     * search superclasses.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void grant() {
        // Grants both lists on the shadow application, so launch finds nothing to request.
        shadowOf(app()).grantPermissions(PermissionNameList.getNormalList().toArray(new String[0]));
        shadowOf(app()).grantPermissions(PermissionNameList.getMustList().toArray(new String[0]));
    }

    /** Starts the game with every permission granted, and waits for init's callback 1. */
    protected void launchGranted() {
        grant();
        launch();
        awaitCallback(1);
    }

    protected void login() {
        launchGranted();
        OneSdkApp.callFunLogin();
        // 11 is the login code that AppActivity.onCallBack parses.
        awaitCallback(11);
    }

    /** Makes HMS pay with a key pair of the test's own, whose public key Config trusts. */
    protected static void payWithOwnKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 2048-bit RSA pair on each call. The private key goes to HMSAgent as Base64
        // PKCS#8 and the public key to Config.PAY_RSA_PUBLIC as Base64 X.509, so signing and
        // checking use one pair.
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        HMSAgent.Pay.setPaid(Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        Config.PAY_RSA_PUBLIC = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    protected static void payGem() {
        // Enters a role and then pays for product 1001 at 100 under game order game-1; the tests
        // check these values in the order form and in the paid callback.
        OneSdkApp.callEnterUserInfo("hero", "1700000000", "enterServer");
        OneSdkApp.callFunPay("game-1", "100", "1001", "gem", "60 gems", "gift_1001");
    }

    protected static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a button of the latest dialog as a user would. */
    protected static void click(int whichButton) {
        latestDialog().getButton(whichButton).performClick();
        // Idling the main looper runs whatever the click posted before the test checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void launch() {
        // setup() drives create, start, postCreate, resume and visible, so both the SDK start in
        // onCreate and onResume run.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Answers the last permission request as a user would, granting it all. */
    protected void answerPermissionRequest() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants on the shadow application first, so later permission checks agree with the
        // answer. The zero-filled array marks every entry PERMISSION_GRANTED, which is 0.
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Hands PermissionUtils a request answer that denies every must-permission. */
    protected static void denyMustPermissions(PermissionUtils.OnRequestResultNotifyListener listener) {
        // Each must-permission is answered PERMISSION_DENIED; the request code goes straight to
        // PermissionUtils.
        String[] must = PermissionNameList.getMustList().toArray(new String[0]);
        int[] denied = new int[must.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        PermissionUtils.onRequestPermissionsResult(10000, must, denied, listener);
    }

    /** The codes that the game received, in order. */
    protected static List<Integer> callbacks() {
        List<Integer> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            if (item.msg.startsWith("onCallBack code=")) {
                // Takes the digits between the 16-character prefix and the next space, so
                // "onCallBack code=11 msg=..." gives 11; this depends on the wording in
                // AppActivity.onCallBack.
                codes.add(Integer.valueOf(item.msg.substring(16, item.msg.indexOf(' ', 16))));
            }
        }
        return codes;
    }

    /** The messages logged under tag that contain text. */
    protected static List<String> logs(String tag, String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    protected static void awaitCallback(int code) {
        // Checks presence, not position, so a code logged earlier in the same test also satisfies
        // it; a test waiting for a second occurrence must clear ShadowLog first.
        idleUntil(() -> callbacks().contains(code));
    }

    /** Runs the main looper, where the server's answers arrive, until condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // 500 rounds with 10 ms sleeps allow about five seconds before the test fails and reports
        // the codes seen so far.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep lets the server thread finish, so its post is waiting on the main
                // looper at the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; callbacks " + callbacks());
    }
}
