// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
    void onResult(int retCode);
}
