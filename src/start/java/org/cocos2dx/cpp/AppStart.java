// The start: runs the game's Java side in its host here, Robolectric, as `mvn -B test -Dtest=AppStart`
// (see README). Like the tests, it starts the server stand-in and points Config.hostUrl at it; then it
// builds and resumes AppActivity, answers the permission request as a user would, logs in, and
// prints what the game receives.
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppStart extends GameTestBase {

    @Test
    public void start() {
        launch();
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            answerPermissionRequest();
        }
        awaitCallback(1);
        OneSdkApp.callFunLogin();
        awaitCallback(11);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game")) {
            System.out.println("game received: " + item.msg);
        }
    }
}
