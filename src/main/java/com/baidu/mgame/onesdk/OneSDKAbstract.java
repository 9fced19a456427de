/*
 * Base class for a channel SDK adapter. It keeps the Activity and the game's listener, lets
 * callers reach public methods of the concrete subclass by name through reflection, and sends form
 * POSTs to the server under Config.hostUrl. init(Activity, Map) has to run first, because it
 * stores the Activity before the subclass's init() runs; setListener has to run before onCallBack
 * if results are to reach the game. The server helpers in this class all go through
 * getSimpleDataFromServer, which runs on a new background thread and delivers its outcome on the
 * main thread through mainHandler.
 */
package com.baidu.mgame.onesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mgame.onesdk.callbacks.OneSdkHttpListener;
import com.baidu.mgame.onesdk.callbacks.OneSdkListener;
import com.baidu.mgame.onesdk.net.Constants;
import com.baidu.mgame.onesdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道 SDK 的基类：保存 Activity 与游戏方回调，按名称调用渠道方法，访问服务器
 */
public abstract class OneSDKAbstract {

    /**
     * Set by init(Activity, Map) just before the subclass's init() runs, so the field is already
     * non-null there.
     */
    protected Activity activity;
    private OneSdkListener listener;
    /**
     * Bound to the main looper, so server results posted through it run on the UI thread no matter
     * which thread made the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void init(Activity activity, Map<String, Object> map) {
        this.activity = activity;
        // Called only after the Activity is stored, so the subclass can use it; the map is not
        // passed on.
        init();
    }

    public abstract void init();

    public abstract String getSdkChannel();

    public abstract String getSubSdkChannel();

    public abstract String getSdkVersion();

    public void setListener(OneSdkListener listener) {
        this.listener = listener;
    }

    /**
     * Logs through LogUtils.i, which prints only when Config.showLog is on, and then forwards to
     * the game listener; with no listener set, the result is only logged.
     */
    public void onCallBack(int code, String msg) {
        LogUtils.i("onesdk", "onCallBack code=" + code + " msg=" + msg);
        if (listener != null) {
            listener.onCallBack(code, msg);
        }
    }

    /**
     * 渠道类是否有该名称的 public 方法
     */
    public boolean isSupportFunction(String name) {
        // Matches by name only, over public methods including inherited ones, so an overload with
        // any parameter list counts, and base methods such as onResume also return true.
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public void callFunction(String name) {
        // Needs a public no-argument method; a missing method, or any exception the method throws,
        // is logged and then ignored.
        invoke(name, new Class<?>[0]);
    }

    public void callFunction(String name, Map<String, Object> map) {
        // getMethod matches parameter types exactly, so the target must declare a single parameter
        // of type Map itself, not HashMap.
        invoke(name, new Class<?>[] {Map.class}, map);
    }

    public String callStringFunction(String name) {
        // Yields null when the call fails. The cast sits outside invoke's try, so a non-String
        // result throws ClassCastException to the caller.
        return (String) invoke(name, new Class<?>[0]);
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        try {
            // Lookup failures and exceptions thrown by the target, which arrive wrapped in
            // InvocationTargetException, both land in the catch. They are logged through
            // log_release, which ignores Config.showLog, and both yield null.
            return getClass().getMethod(name, types).invoke(this, args);
        } catch (Exception e) {
            LogUtils.log_release("onesdk", "callFunction " + name + " failed: " + e);
            return null;
        }
    }

    /**
     * 在后台线程把 params 以表单 POST 到 Config.hostUrl + url，结果回到主线程：服务器返回
     * {"code", "msg", "data"}，code 为 0 时 onResponse(0, data)，否则 onError(code, msg)
     */
    public void getSimpleDataFromServer(final Map<String, String> params, final String url,
            final OneSdkHttpListener listener) {
        // Plain concatenation, so Config.hostUrl must end with whatever separator the paths in
        // Constants need. The address is fixed on the calling thread, so a later change to hostUrl
        // does not affect a request that has already started.
        final String address = Config.hostUrl + url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int code;
                String msg;
                try {
                    JSONObject json = new JSONObject(post(address, params));
                    // getInt throws when code is missing or not numeric; that lands in the catch
                    // and is reported as -1.
                    code = json.getInt("code");
                    // On success the data field becomes the message, for example
                    // {"code":0,"data":"OS1"} gives onResponse(0, "OS1"). optString returns an
                    // empty string when the field is absent.
                    msg = code == 0 ? json.optString("data") : json.optString("msg");
                } catch (Exception e) {
                    // -1 marks any local failure: an I/O error, a timeout, an HTTP error status
                    // (getInputStream throws on it), or a body that is not a JSON object.
                    code = -1;
                    msg = "网络请求失败：" + e;
                }
                // Copied into finals so the main-thread Runnable can capture them.
                final int resultCode = code;
                final String resultMsg = msg;
                // The listener is called without a null check, so callers must always pass one.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == 0) {
                            listener.onResponse(resultCode, resultMsg);
                        } else {
                            listener.onError(resultCode, resultMsg);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String address, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        // Keys and values are URL-encoded as UTF-8, and pairs follow the map's iteration order. A
        // null value is sent as the text null through String.valueOf, so {uid: null} becomes
        // uid=null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Ten seconds each for connecting and for reading; a timeout throws and ends up as
            // code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            // Closing the output stream finishes the request body before the response is read.
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads to end of stream in 4096-byte chunks, so a response of any length is
            // collected.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            // Decoding once at the end keeps a multi-byte UTF-8 character from being split across
            // chunk boundaries.
            return answer.toString("UTF-8");
        } finally {
            // Runs on both success and failure, so the connection is released even when writing or
            // reading throws.
            connection.disconnect();
        }
    }

    public void sessionVerification(Map<String, String> data, OneSdkHttpListener listener) {
        getSimpleDataFromServer(data, Constants.sessionVerification_Url, listener);
    }

    /**
     * 向服务器下单，成功时 data 为订单号
     */
    public void syncOrderNoNetWork(Map<String, String> data, OneSdkHttpListener listener) {
        getSimpleDataFromServer(data, Constants.syncOrder_Url, listener);
    }

    public void certificationStateServers(String appId, String uid) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        params.put("uid", uid);
        // The result is only logged; nothing reaches the game.
        getSimpleDataFromServer(params, Constants.certificationState_Url, new LogListener("certificationState"));
    }

    public void saveHistory(String type, String orderNo, String money, String uid) {
        Map<String, String> params = new HashMap<String, String>();
        // Unlike certificationStateServers, the appId comes from Config rather than from a
        // parameter.
        params.put("appId", Config.appId);
        params.put("type", type);
        params.put("orderNo", orderNo);
        params.put("money", money);
        params.put("uid", uid);
        getSimpleDataFromServer(params, Constants.saveHistory_Url, new LogListener("saveHistory"));
    }

    /**
     * 服务器返回 "1" 时打开日志，否则关闭
     */
    public void isOpenLogCos(String appId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        getSimpleDataFromServer(params, Constants.isOpenLog_Url, new OneSdkHttpListener() {
            @Override
            public void onResponse(int code, String msg) {
                // Any other answer, including an empty data field, turns logging off; an error
                // leaves Config.showLog unchanged.
                Config.showLog = "1".equals(msg);
            }

            @Override
            public void onError(int code, String errorMessage) {
                LogUtils.log_release("isOpenLog", code + "&" + errorMessage);
            }
        });
    }

    /**
     * Lifecycle hooks with empty bodies; subclasses override the ones their channel needs.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 只记日志的服务器回调
     */
    public static class LogListener implements OneSdkHttpListener {
        private final String tag;

        public LogListener(String tag) {
            this.tag = tag;
        }

        @Override
        public void onResponse(int code, String msg) {
            // Both outcomes log through LogUtils.i, so nothing appears unless Config.showLog is
            // on.
            LogUtils.i(tag, code + "&" + msg);
        }

        @Override
        public void onError(int code, String errorMessage) {
            LogUtils.i(tag, code + "&" + errorMessage);
        }
    }
}
