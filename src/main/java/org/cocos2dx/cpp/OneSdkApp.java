/*
 * Connects the game to the OneSDK channel SDK through static entry points. initOneSdk registers
 * the activity as listener and initializes the SDK; login, float button and role reports then
 * check isSupportFunction before each callFunction. Order and role data live in the DataUtils
 * singleton, so payment and role reports send whatever it last stored. When the channel has no
 * login, the native loginSuccess is called instead. Two parsers turn SDK JSON into string maps and
 * keep whatever was filled before a parse error.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.baidu.mgame.onesdk.OneSDK;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OneSdkApp  {
    //onesdk 初始化
    public static void initOneSdk(AppActivity appActivity)
    {
        // Runs first, before the listener is set or the SDK is initialized.
        closeAndroidPDialog();
        // 注册监听
        OneSDK.getInstance().setListener(appActivity);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("appSecret", "YOUR_APP_SECRET");
        map.put("privateSecret", "YOUR_PRIVATE_SECRET");
        OneSDK.getInstance().init(appActivity, map);
        //渠道是否支持悬浮窗功能
        if (!OneSDK.getInstance().isSupportFunction("openLogin") && OneSDK.getInstance().isSupportFunction("createFloatButton")) {
            // Only channels without openLogin get the float button here; callFloatButton covers
            // channels that have login.
            OneSDK.getInstance().callFunction("createFloatButton");//显示悬浮窗

        }
    }
    //onesdk 登陆
    public static void callFunLogin() {
        boolean supportLogin=OneSDK.getInstance().isSupportFunction("openLogin");
        if (supportLogin) {//通过isSupportFunction判断渠道是否支持登录功能
            //如果渠道支持登录功能
            OneSDK.getInstance().callFunction("openLogin");//调用登录
            Log.v("callFunLogin: ","support openLogin");
        }
        else //如果渠道不支持登录功能
        {
            // The native callback is called directly, so the game receives a login success without
            // any channel login.
            loginSuccess();//模拟登陆成功返回数据
            Log.v("callFunLogin: ","not support openLogin");
        }
    }

    //onesdk 支付
    public static void callFunPay(String order_no,String money,String productId,String name,String desc,String extendInfo) {

        Log.v("extendInfo: ",extendInfo);
        HashMap<String, Object> info=new HashMap<String,Object>();//付费数据

        // The order is stored in DataUtils first and read back by getProductInfo; user info is
        // merged after it, so on a shared key the user value overwrites the product value.
        DataUtils.getInstance().initProduct(order_no, money, productId, name, desc,
                extendInfo);
        info.putAll(DataUtils.getInstance().getProductInfo());
        info.putAll(DataUtils.getInstance().getUserInfo());
        OneSDK.getInstance().callFunction("pay", info);//调用支付方法
    }

    //onesdk 进入游戏玩家上报角色数据
    public static void callEnterUserInfo(String roleId,String roleCTime,String type)
    {
        DataUtils dataUtils=DataUtils.getInstance();
        dataUtils.initUser(roleId, roleCTime, type);
        // Stores the role and then submits it through the shared no-argument overload.
        callEnterUserInfo();
    }

    //onesdk 退出游戏上报角色数据
    public static void callExitUserInfo() {
        HashMap<String, Object> userInfo = DataUtils.getInstance().getUserInfo();
        if (userInfo != null) {//如果已登录，则进行用户信息上报
            // Only runs after getUserInfo has returned a map, and changes that map's type to
            // exitServer before the shared submit.
            DataUtils.getInstance().getUserInfo().put("type", "exitServer");//退出游戏登陆
            callEnterUserInfo();
        }
    }

    /**
     * Shared submit path for enter and exit reports; it reads getUserInfo again and only logs when
     * the channel lacks extendInfoSubmit.
     */
    private static void  callEnterUserInfo() {
        if (OneSDK.getInstance().isSupportFunction("extendInfoSubmit")) {
            //如果渠道支持角色扩展数据功能，上报角色数据
            Log.v("extendInfoSubmit","submit");
            OneSDK.getInstance().callFunction("extendInfoSubmit", DataUtils.getInstance().getUserInfo());
        }
        else {
            Log.v("extendInfoSubmit","not support !");
        }
    }

    public static void callFloatButton() {
        //通过isSupportFunction判断SDK是否有悬浮窗功能
        if (OneSDK.getInstance().isSupportFunction("openLogin") && OneSDK.getInstance().isSupportFunction("createFloatButton")) {
            //当SDK有悬浮窗功能时，执行创建悬浮窗方法
            OneSDK.getInstance().callFunction("createFloatButton");
             }
    }


    /**
     * A missing key makes get throw JSONException, which is caught, so for {"uid":"42"} the result
     * holds only uid=42.
     */
    protected static HashMap<String, String> userInfoToJson(String msg) {
        HashMap<String, String> maps=new HashMap<String, String>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            maps.put("uid",(String)jsonObject.get("uid"));
            maps.put("token",(String)jsonObject.get("token"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return maps;
    }


    public static HashMap<String, String> productInfoToJson(String msg) {
        HashMap<String, String> maps=new HashMap<String, String>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg);
            String extendInfo =(String)jsonObject.get("extendInfo");
            // Keeps the text after the last underscore, so "a_7_gem100" gives "gem100"; with no
            // underscore lastIndexOf is -1 and the whole string is kept.
            String productId = extendInfo.substring(extendInfo.lastIndexOf("_") + 1);

            maps.put("gameTradeNo",(String)jsonObject.get("gameTradeNo"));
            maps.put("channelTradeNo",(String)jsonObject.get("channelTradeNo"));
            maps.put("oneSDKTradeNo",(String)jsonObject.get("oneSDKTradeNo"));
            maps.put("extendInfo",(String)jsonObject.get("extendInfo"));
            maps.put("productId", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return maps;
    }

    // 通过反射关闭 Android P 隐藏 API 的警告弹窗
    private static void closeAndroidPDialog(){

        try {
            Class<?> cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
           e.printStackTrace();
        }

        // A separate try, so an exception in the first block does not skip this one.
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null target.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Sets mHiddenApiWarningShown to true on the current ActivityThread.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getChannel() {
        return OneSDK.getInstance().callStringFunction("getSubSdkChannel");
    }


    /**
     * Implemented in native code through JNI; callFunLogin calls it when the channel has no login.
     */
    public  static native void loginSuccess();


}
