package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.baidu.mgame.onesdk.OneSDK;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.util.Arrays;

import org.junit.Test;

/** Sign-in cancelled or failed, the server refusing the session, and its 1053/1054 dialog. */
public class LoginRulesTest extends GameTestBase {

    @Test
    public void cancelledAnswers13AndFailedAnswers12() {
        launchGranted();
        // 7004 is expected to read as a cancel (13) and code 1 as a failure (12), and neither
        // reaches the server.
        HMSAgent.Game.answerNextLogin(7004, null);
        OneSdkApp.callFunLogin();
        HMSAgent.Game.answerNextLogin(1, null);
        OneSdkApp.callFunLogin();
        assertEquals(Arrays.asList(1, 13, 12), callbacks());
        assertTrue(server.received("sessionVerification").isEmpty());
    }

    @Test
    public void sessionRefusedByTheServerAnswers12() {
        launchGranted();
        // The server is expected to refuse this empty auth sign, so the login answers 12.
        HMSAgent.Game.answerNextLogin(0, new GameUserData(1, "10086", "", "1700000000", 1));
        OneSdkApp.callFunLogin();
        awaitCallback(12);
        assertFalse(OneSDK.getInstance().isLogined());
    }

    @Test
    public void blockedLoginShowsTheServersDialogAndItsButtonAnswers() {
        launchGranted();
        server.answerNext("sessionVerification", 1053,
                "{\"titleText\":\"暂停登录\",\"buttonText\":\"知道了\",\"dialogText\":\"渠道维护中\"}");
        OneSdkApp.callFunLogin();
        idleUntil(() -> latestDialog() != null);
        assertEquals("暂停登录", shadowOf(latestDialog()).getTitle().toString());
        assertEquals("渠道维护中", shadowOf(latestDialog()).getMessage().toString());
        assertFalse(callbacks().contains(1053));
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(1, 1053), callbacks());
        assertFalse(latestDialog().isShowing());

        server.answerNext("sessionVerification", 1054, "not json");
        OneSdkApp.callFunLogin();
        // The dismissed first dialog is still the latest, so this waits for a showing one.
        // Unreadable JSON gets a fallback title.
        idleUntil(() -> latestDialog().isShowing());
        assertEquals("登录失败", shadowOf(latestDialog()).getTitle().toString());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, logs("game", "code=1054 msg=not json").size());
    }
}
