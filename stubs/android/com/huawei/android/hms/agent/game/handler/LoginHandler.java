// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler {
    void onResult(int retCode, GameUserData userData);

    void onChange();
}
