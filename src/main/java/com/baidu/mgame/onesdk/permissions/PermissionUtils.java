/*
 * Checks and requests Android runtime permissions for one activity, keeping all state in static
 * fields that every method shares. getInstance stores the activity and builds the group-label map
 * first. One of the checkPermission overloads then records the must and normal lists and gathers
 * denied permissions into denyList. requestPermission asks the system; the answer comes back
 * through onRequestPermissionsResult, and after the settings screen through onActivityResult. A
 * saved preference flag makes the first request cover every listed permission and later ones only
 * the must list; success notifies the listener and clears all state.
 */
package com.baidu.mgame.onesdk.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.baidu.mgame.onesdk.utils.LogUtils;
import com.baidu.mgame.onesdk.utils.UtilTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PermissionUtils {
    private static Activity mActivity;

    /**
     * Permissions that decide success; once the preference flag is set, only these are checked and
     * requested.
     */
    private static ArrayList<String> mustPerList = new ArrayList<>();
    private static ArrayList<String> normalPerList = new ArrayList<>();
    /**
     * Permissions found missing by the latest check or result; it is cleared and refilled each
     * time and supplies the settings dialog message.
     */
    private static ArrayList<String> denyList = new ArrayList<>();
    /**
     * Must plus normal permissions, appended to only while the preference flag is empty and never
     * cleared between calls.
     */
    private static ArrayList<String> allPerList = new ArrayList<>();

    /**
     * A non-empty stored value under this key means the full list has already been requested once;
     * requestPermission stores "true".
     */
    private static final String preferencesKey = "checkedPermission";

    /**
     * Maps each permission group to its display label; lookups in getPermissionMsg scan the keys
     * by containment rather than by hashing a permission.
     */
    private static HashMap<ArrayList<String>,String> map = new HashMap<>();

    private static final int MY_PERMISSION_REQUEST_CODE = 10000;

    /**
     * 设置页返回时的请求码
     */
    static final int SETTINGS_REQUEST_CODE = 16061;

    /**
     * Saved by onRequestPermissionsResult so that onActivityResult can report success through the
     * same listener.
     */
    private static OnRequestResultNotifyListener mListener;

    /**
     * Must run before any check or request, and again after a success, because destroyData nulls
     * the activity and every list.
     */
    public static void getInstance(final Activity activity) {
        mActivity = activity;
        initData();
    }

    private static void initData() {
        // destroyData leaves these null, so a later start sets them up again here.
        map = new HashMap<>();
        denyList = new ArrayList<>();
        allPerList = new ArrayList<>();
        ArrayList<String> list1 = new ArrayList<>();
        list1.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list1.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        map.put(list1, "存储");

        ArrayList<String> list2 = new ArrayList<>();
        list2.add(Manifest.permission.READ_PHONE_STATE);
        list2.add(Manifest.permission.CALL_PHONE);
        list2.add(Manifest.permission.READ_CALL_LOG);
        list2.add(Manifest.permission.WRITE_CALL_LOG);
        list2.add(Manifest.permission.ADD_VOICEMAIL);
        list2.add(Manifest.permission.USE_SIP);
        list2.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
        map.put(list2, "获取手机号码、IMEI、IMSI权限");

        ArrayList<String> list3 = new ArrayList<>();
        list3.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list3.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        map.put(list3, "获取地理位置");

        ArrayList<String> list4 = new ArrayList<>();
        list4.add(Manifest.permission.RECORD_AUDIO);
        map.put(list4, "麦克风");

        ArrayList<String> list5 = new ArrayList<>();
        list5.add(Manifest.permission.BODY_SENSORS);
        map.put(list5, "传感器");

        ArrayList<String> list6 = new ArrayList<>();
        list6.add(Manifest.permission.SEND_SMS);
        list6.add(Manifest.permission.RECEIVE_SMS);
        list6.add(Manifest.permission.READ_SMS);
        list6.add(Manifest.permission.RECEIVE_WAP_PUSH);
        list6.add(Manifest.permission.RECEIVE_MMS);
        map.put(list6, "发送短信");


        ArrayList<String> list7 = new ArrayList<>();
        list7.add(Manifest.permission.READ_CONTACTS);
        list7.add(Manifest.permission.WRITE_CONTACTS);
        list7.add(Manifest.permission.GET_ACCOUNTS);
        map.put(list7, "读取联系人");
    }

    /**
     * Checks mustPerList only; below Android 6.0 (API 23) permissions are granted at install, so
     * it returns true without checking.
     */
    public static boolean checkPermission() {
        boolean isSuccess = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isSuccess = checkPermissionAllGranted(mustPerList);
        }
        return isSuccess;
    }

    /**
     * On the first run it checks must and normal permissions together, otherwise only the must
     * list; for example must {A}, normal {B}, flag empty and B denied gives false with denyList
     * {B}.
     */
    public static boolean checkPermission(ArrayList<String> mustPermissions, ArrayList<String> normalPermissions) {

        boolean isSuccess = true;

        mustPerList = mustPermissions;
        normalPerList = normalPermissions;

        String str = UtilTool.getPreferencesData(mActivity, preferencesKey);
        if (TextUtils.isEmpty(str)) {
            allPerList.addAll(mustPerList);
            allPerList.addAll(normalPerList);
            //6.0以下不做操作--
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isSuccess = checkPermissionAllGranted(allPerList);
            }
        } else {
            isSuccess = checkPermission();
        }
        return isSuccess;
    }

    /**
     * Differs from checkPermission only after the first run: once the flag is set it returns true
     * without checking anything.
     */
    public static boolean checkPermission2(ArrayList<String> mustPermissions, ArrayList<String> normalPermissions) {

        boolean isSuccess = true;

        mustPerList = mustPermissions;
        normalPerList = normalPermissions;

        String str = UtilTool.getPreferencesData(mActivity, preferencesKey);
        if (TextUtils.isEmpty(str)) {
            allPerList.addAll(mustPerList);
            allPerList.addAll(normalPerList);
             //6.0以下不做操作--
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isSuccess = checkPermissionAllGranted(allPerList);
            }
        }
        return isSuccess;
    }


    /**
     * @param checkPermission 待检测的权限列表
     * @return 是否全部已授权，未授权的记入denyList
     */
    private static boolean checkPermissionAllGranted(ArrayList<String> checkPermission) {
        boolean allGranted = true;
        // Returns true unchecked when no activity is stored or after destroyData has nulled
        // denyList.
        if (mActivity == null || denyList == null) {
            return true;
        } else {
            denyList.clear();
        }
        for (String permission : checkPermission) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                denyList.add(permission);
            }
        }

        return allGranted;
    }

    /**
     * The result arrives in the activity's permission callback, which is expected to forward it to
     * onRequestPermissionsResult with the same request code.
     */
    public static void requestPermission() {
        LogUtils.i("onesdk", "in requestPermission");
        String str = UtilTool.getPreferencesData(mActivity, preferencesKey);
        if (TextUtils.isEmpty(str)) {
            // The flag is stored before the request, so every later call asks only for mustPerList
            // whatever the user answers.
            UtilTool.savePreferencesData(mActivity, preferencesKey, "true");
            ActivityCompat.requestPermissions(mActivity, allPerList.toArray(new String[allPerList.size()]), MY_PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(mActivity, mustPerList.toArray(new String[mustPerList.size()]), MY_PERMISSION_REQUEST_CODE);
        }
    }



    public static void openAppDetails(ArrayList<String> showMsg) {
        new AppSettingsDialog.Builder(mActivity).
                setRationale(getPermissionMsg(showMsg)).build().show();
    }


    /**
     * Gives one bullet line per distinct group label that matches any permission in showMsg; the
     * set merges duplicates, so both storage permissions give one line. Line order follows set
     * iteration, not input order, and permissions in no group add nothing, which can leave the
     * result empty.
     */
    public static String getPermissionMsg(ArrayList<String> showMsg) {
        StringBuilder msg = new StringBuilder();
        Set<String> set = new HashSet<>();

        for(String ss:showMsg){
            for(ArrayList<String> s:map.keySet()){
                if(s.contains(ss)){
                    set.add(map.get(s));
                }
            }
        }

        for (String str : set) {
            msg.append("● " + str);
            msg.append("\n");
        }
        return msg.toString();
    }

    /**
     * Results for other request codes are ignored; a denied normal permission is not counted, so
     * only denied must permissions stop success and open the settings dialog.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,OnRequestResultNotifyListener listener) {
        if (requestCode == MY_PERMISSION_REQUEST_CODE) {
            LogUtils.i("onesdk", "in onRequestPermissionsResult");
            mListener = listener;
            boolean allGranted = true;
            denyList.clear();
            // grantResults and permissions share indexes, so each result belongs to the permission
            // at the same position.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (mustPerList.contains(permissions[i])){
                        allGranted = false;
                        denyList.add(permissions[i]);
                    }
                }
            }
            if (!allGranted) {
                openAppDetails(denyList);
            }else{
                // Checks again through checkPermission, which refills denyList from mustPerList
                // only, so an empty answer with must permissions missing still opens the dialog.
                if(checkPermission()&&mActivity!=null){
                    listener.notifySuccess();
                    destroyData();
                } else if (mActivity != null) {
                    openAppDetails(denyList);
                }
            }
        }
    }

    /**
     * On return from settings it rechecks the must permissions and either notifies success or
     * shows the dialog again, which repeats until all are granted.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (SETTINGS_REQUEST_CODE == requestCode&&mActivity!=null) {
            if (checkPermission()) {
                //--success
                mListener.notifySuccess();
                destroyData();
            } else {
                openAppDetails(denyList);
            }
        }
    }

    /**
     * mustPerList and normalPerList come back only through a checkPermission overload, and the
     * map, denyList and allPerList only through getInstance.
     */
    private static void destroyData(){
        mActivity = null;
        mustPerList = null;
        normalPerList = null;
        denyList = null;
        allPerList = null;
        map = null;
        mListener = null;
    }

    //权限检测回调
    public interface OnRequestResultNotifyListener {
        /**
         * Called once every must permission is granted, just before all stored state is cleared.
         */
        void notifySuccess();
    }

}
