// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
