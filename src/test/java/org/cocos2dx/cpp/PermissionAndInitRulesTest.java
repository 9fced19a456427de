/*
 * Feeds hand-built permission answers straight into PermissionUtils and checks whether the
 * continue callback runs or a settings dialog shows. It then checks how init gets the pay private
 * key when the configured one is blank. A failed init reaches the game as callback 2.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.baidu.mgame.onesdk.Config;
import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.PermissionNameList;
import com.baidu.mgame.onesdk.permissions.PermissionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** What a permission answer leads to, and where init takes the pay key from. */
public class PermissionAndInitRulesTest extends GameTestBase {

    @Test
    public void deniedNormalPermissionDoesNotBlock() {
        launch();
        grant();
        List<String> asked = new ArrayList<>(PermissionNameList.getMustList());
        asked.add(PermissionNameList.getNormalList().get(0));
        // A new int array is all zeros, which is PERMISSION_GRANTED, so only the last entry, a
        // normal permission, is denied.
        int[] results = new int[asked.size()];
        results[asked.size() - 1] = PackageManager.PERMISSION_DENIED;
        boolean[] notified = {false};
        PermissionUtils.onRequestPermissionsResult(10000, asked.toArray(new String[0]), results, () -> notified[0] = true);
        assertTrue(notified[0]);
    }

    @Test
    public void settingsPageLeftStillDeniedShowsTheDialogAgain() {
        launch();
        denyMustPermissions(() -> { });
        click(AlertDialog.BUTTON_NEGATIVE);
        AlertDialog first = latestDialog();
        // Coming back from settings with must permissions still denied builds a new dialog rather
        // than reshowing the first.
        PermissionUtils.onActivityResult(16061, 0, null);
        assertTrue(latestDialog() != first && latestDialog().isShowing());
    }

    @Test
    public void emptyAnswerWithMustPermissionsMissingOpensTheSettingsDialog() {
        launch();
        boolean[] notified = {false};
        // With must permissions missing, an empty answer counts as not granted, so the continue
        // callback is held back.
        PermissionUtils.onRequestPermissionsResult(10000, new String[0], new int[0], () -> notified[0] = true);
        assertTrue(latestDialog() != null && latestDialog().isShowing());
        assertFalse(notified[0]);
    }

    @Test
    public void failedKeyFetchAnswersInitFailure() {
        Config.GET_PAY_PRIVATE_KEY = "";
        server.answerNext("getPrivateKey", 5001, "appKey unknown");
        grant();
        launch();
        awaitCallback(2);
        // Code 0 with no data field still fails init, because answerNext sets only code and msg;
        // so both launches answer 2.
        server.answerNext("getPrivateKey", 0, "");
        launch();
        idleUntil(() -> callbacks().size() == 2);
        assertEquals(Arrays.asList(2, 2), callbacks());
    }

    @Test
    public void emptyConfiguredKeyIsTakenFromTheServer() {
        Config.GET_PAY_PRIVATE_KEY = "";
        launchGranted();
        // The key is fetched with Config.appId as appKey and stored in OneSDK.PAY_RSA_PRIVATE.
        assertEquals(server.payPrivateKey(), OneSDK.PAY_RSA_PRIVATE);
        assertEquals(Config.appId, server.received("getPrivateKey").get(0).get("appKey"));
    }
}
