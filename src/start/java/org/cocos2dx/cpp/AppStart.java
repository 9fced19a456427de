// The start: runs the game's Java side in its host here, Robolectric, as `mvn -B test -Dtest=AppStart`
// (see README). It starts the server stand-in, points Config.hostUrl at it, builds and resumes
// AppActivity, answers the permission request as a user would, logs in, and prints what the game
// receives.
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mgame.onesdk.Config;

import onesdk.server.OneSdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        OneSdkServer server = OneSdkServer.start();
        Config.hostUrl = server.url();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        runUntil("code=1 ");
        OneSdkApp.callFunLogin();
        runUntil("code=11 ");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            System.out.println("game received: " + item.msg);
        }
        server.stop();
    }

    private static void runUntil(String callback) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
                if (item.msg.contains(callback)) {
                    return;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the game received no " + callback);
    }
}
