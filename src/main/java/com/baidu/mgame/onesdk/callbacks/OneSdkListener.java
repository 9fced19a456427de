/*
 * AppActivity implements it and branches on the code to parse login and payment data.
 */
package com.baidu.mgame.onesdk.callbacks;

/**
 * 游戏方回调：OneSDK 把每个结果码与信息交给它
 */
public interface OneSdkListener {
    void onCallBack(int code, String msg);
}
