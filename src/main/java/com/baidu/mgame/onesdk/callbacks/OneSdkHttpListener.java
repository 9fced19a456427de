/*
 * Implemented by the server helpers' callers: onResponse for code 0, onError otherwise.
 */
package com.baidu.mgame.onesdk.callbacks;

/**
 * 服务器请求回调，在主线程返回
 */
public interface OneSdkHttpListener {
    void onResponse(int code, String msg);

    void onError(int code, String errorMessage);
}
