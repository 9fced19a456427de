/*
 * Launcher Activity. In onCreate it records itself in s_self and starts MTASDK and OneSdkApp, and
 * it forwards each lifecycle, permission and activity-result event to the OneSDK singleton after
 * the framework's own handling. As OneSdkListener it logs every result under the tag game; code 11
 * carries login JSON and code 31 payment JSON, each turned into a map by OneSdkApp. The tests read
 * these logs back, so their wording is part of the contract.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mgame.onesdk.OneSDK;
import com.baidu.mgame.onesdk.callbacks.OneSdkListener;

import java.util.HashMap;

/**
 * 游戏主界面：启动统计与 OneSDK，转发生命周期，并把 OneSDK 的回调交给游戏
 */
public class AppActivity extends Activity implements OneSdkListener {
    public static AppActivity s_self;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static handle to the most recently created instance; each onCreate overwrites it.
        s_self = this;
        MTASDK.getInstance(getApplication());
        OneSdkApp.initOneSdk(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OneSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        OneSDK.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OneSDK.getInstance().onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OneSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OneSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCallBack(int code, String msg) {
        // GameTestBase.callbacks parses this exact prefix, reading the number that runs from the
        // sixteenth character up to the next space; any other code is only logged.
        Log.i("game", "onCallBack code=" + code + " msg=" + msg);
        if (code == 11) {
            HashMap<String, String> user = OneSdkApp.userInfoToJson(msg);
            Log.i("game", "login uid=" + user.get("uid") + " token=" + user.get("token"));
        } else if (code == 31) {
            HashMap<String, String> product = OneSdkApp.productInfoToJson(msg);
            Log.i("game", "paid productId=" + product.get("productId")
                    + " gameTradeNo=" + product.get("gameTradeNo")
                    + " oneSDKTradeNo=" + product.get("oneSDKTradeNo"));
        }
    }
}
