/*
 * Receives the code and message that ViewUtils.showDialog passes back on its button.
 */
package com.baidu.mgame.onesdk.callbacks;

/**
 * 提示框按钮回调
 */
public interface OneSdkFunListener {
    void onLoginFail(int code, String msg);
}
