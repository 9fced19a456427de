/*
 * One static helper for a notice whose only way out is its button. The user's acknowledgement
 * becomes an OneSdkFunListener call, which lets the caller continue a login-failure flow after the
 * dialog closes.
 */
package com.baidu.mgame.onesdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.baidu.mgame.onesdk.callbacks.OneSdkFunListener;

public class ViewUtils {
    /**
     * 只有一个按钮的提示框，点击按钮关闭提示框并回调 listener.onLoginFail(code, errorMessage)
     */
    public static void showDialog(Activity activity, String title, String button, String content,
            final int code, final String errorMessage, final OneSdkFunListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is used without a null check and must not be null; code and
                        // errorMessage are passed through unchanged.
                        dialog.dismiss();
                        listener.onLoginFail(code, errorMessage);
                    }
                })
                .show();
    }
}
