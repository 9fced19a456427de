/*
 * Built through Builder, which takes the Activity and an optional rationale and produces a dialog
 * that only its two buttons can close. The positive button uses startActivityForResult, so the
 * Activity's onActivityResult later receives PermissionUtils.SETTINGS_REQUEST_CODE when the user
 * returns from settings. The tests grant permissions at that point and expect
 * PermissionUtils.onActivityResult to notify.
 */
package com.baidu.mgame.onesdk.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限被拒后的提示框：去设置打开本应用的系统设置页（请求码 16061），取消则关闭
 */
public class AppSettingsDialog {
    private final Activity activity;
    private final String rationale;

    private AppSettingsDialog(Activity activity, String rationale) {
        this.activity = activity;
        this.rationale = rationale;
    }

    public void show() {
        // setCancelable(false) means a back press or an outside tap cannot dismiss the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("请在设置中打开以下权限：\n" + rationale)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, PermissionUtils.SETTINGS_REQUEST_CODE);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Empty by default, so build() without setRationale shows only the heading line.
         */
        private String rationale = "";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, rationale);
        }
    }
}
