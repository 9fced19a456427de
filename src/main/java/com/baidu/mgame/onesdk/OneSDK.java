/*
 * Connects a common game SDK interface to the HMSAgent game and payment APIs and reports each
 * outcome to the game as an onCallBack code plus StatService events. One shared instance holds the
 * login state (isLogined, userId, token, userInfo), which the login path writes and the payment
 * path reads. Initialization checks permissions and then, in permissionAfterInit, connects HMS and
 * loads the RSA signing key from Config or from a server. Login runs HMS login and then server
 * session verification. Payment validates parameters, creates a server order, signs a PayReq and
 * hands it to HMSAgent.Pay, so init must finish before pay can sign anything.
 */
package com.baidu.mgame.onesdk;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mgame.onesdk.callbacks.OneSdkFunListener;
import com.baidu.mgame.onesdk.callbacks.OneSdkHttpListener;
import com.baidu.mgame.onesdk.crash.CrashManager;
import com.baidu.mgame.onesdk.net.Constants;
import com.baidu.mgame.onesdk.permissions.PermissionUtils;
import com.baidu.mgame.onesdk.utils.LogUtils;
import com.baidu.mgame.onesdk.utils.PointUtils;
import com.baidu.mgame.onesdk.utils.UtilTool;
import com.baidu.mgame.onesdk.utils.ViewUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为SDK
 *
 */
public class OneSDK extends OneSDKAbstract {

    /**
     * Created lazily by getInstance and then reused, so all login and key state below lives for
     * the process.
     */
    private static OneSDK mInstance;
    /**
     * Holds the JSON body of the last session verification, which realPay reads for "token" and
     * "uid" and getUserInfo returns; a 1053/1054 verification error also replaces it with the
     * error JSON when that parses.
     */
    private JSONObject userInfo = new JSONObject();

    /**
     * Becomes true only after session verification responds; HMS login cancel, other HMS failures
     * and verification errors set it back to false.
     */
    private boolean isLogined = false;
    /**
     * Player id from the HMS login result; it is sent as both uid and playerId and labels payment
     * statistics.
     */
    private String userId = "";
    /**
     * Game auth sign from the HMS login result; it is sent as both token and playerSSign, and only
     * its MD5 goes to StatService.
     */
    private String token = "";
    /**
     * Copied into every PayReq; permissionAfterInit replaces it when Config.appId equals one
     * specific configured value.
     */
    private String merchantName = "示例商户甲";
    /**
     * When true, an HMS login cancel retries login instead of reporting failure, and a successful
     * verification goes on to pay(mParamMap).
     */
    boolean payLogin;

    /**
     * Private key used to sign PayReq and OrderRequest; static, so once loaded by
     * permissionAfterInit or pay it stays set for later payments.
     */
    public static String PAY_RSA_PRIVATE;

    /**
     * Payment parameters that successful verification passes to pay when payLogin is set.
     */
    private Map<String, Object> mParamMap;

    /**
     * 单例模式，获取当前实例化对象
     *
     * @return OneSDK
     **/
    public synchronized static OneSDK getInstance() {
        // getInstance is synchronized on the class, so two concurrent first calls cannot create
        // two instances.
        if (mInstance == null) {
            mInstance = new OneSDK();
        }
        return mInstance;
    }

    /**
     * Continues straight into permissionAfterInit only when both the must and normal permission
     * lists are granted; otherwise it requests them, and onRequestPermissionsResult resumes
     * initialization.
     */
    @Override
    public void init() {
        PermissionUtils.getInstance(activity);
        // 权限已授予则继续初始化，否则请求权限
        if (PermissionUtils.checkPermission2(PermissionNameList.getMustList(), PermissionNameList.getNormalList())) {
            permissionAfterInit();
        } else {
            PermissionUtils.requestPermission();
        }

    }

    /**
     * Reached from init and from every permission result. It reports 1 on success and 2 on
     * failure, either at once or after the key request returns.
     */
    public void permissionAfterInit() {
        // chandler reconnects itself on result 13, so the connection is retried without another
        // call here.
        HMSAgent.connect(activity, chandler);
        // 检查版本更新
        HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {

            @Override
            public void onResult(int rst) {
            }
        });
        if (Config.appId.equals("YOUR_APP_ID_1")) {
            merchantName = "示例商户乙";
        }

        // A non-empty Config key is used as it stands, with no server request; the callback 1 and
        // the "Init" event then fire synchronously.
        PAY_RSA_PRIVATE = Config.GET_PAY_PRIVATE_KEY;
        if (!TextUtils.isEmpty(PAY_RSA_PRIVATE)) {
            Log.e("onesdk", "privatekey!=null");
            onCallBack(1, "初始化成功");
            mtaTrackCustomKVEvent("Init");
        } else {
            Log.e("onesdk", "privatekey=null");
            // The server request sends only appKey, equal to Config.appId; the key comes back in
            // the "pay_private_key" field.
            Map<String, String> param = new HashMap<String, String>();
            param.put("appKey", Config.appId);
            getSimpleDataFromServer(param, Constants.getPrivateKey_Url, new OneSdkHttpListener() {
                @Override
                public void onResponse(int code, String msg) {
                    // Success needs code 0 and a non-empty body; a body that is not JSON or lacks
                    // pay_private_key throws, and the catch routes it to onError.
                    if (code == 0 && !TextUtils.isEmpty(msg)) {
                        try {
                            JSONObject json = new JSONObject(msg);
                            PAY_RSA_PRIVATE = json.getString("pay_private_key");
                            onCallBack(1, "初始化成功");
                            mtaTrackCustomKVEvent("Init");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onError(code, e.getMessage());
                        }
                    } else {
                        onError(code, msg);
                    }
                }

                @Override
                public void onError(int code, String errorMessage) {
                    // Every failed path of the key request ends here with callback 2 and the error
                    // text appended.
                    onCallBack(2, "初始化失败：" + errorMessage);
                }
            });
        }
        // Runs in both branches, right after the request is sent, so it does not wait for the
        // server key to arrive.
        isOpenLogCos(Config.appId);
    }

    /**
     * A null map submits nothing. Missing keys become the string "null" through the + ""
     * concatenation, for example an absent roleLevel gives rank "null". The guild field is fixed,
     * and the HMS result code is ignored.
     */
    public void extendInfoSubmit(Map<String, Object> map) {
        GamePlayerInfo gpi = new GamePlayerInfo();
        if (map != null) {
            gpi.area = map.get("serverId") + "";
            gpi.rank = map.get("roleLevel") + "";
            gpi.role = map.get("roleName") + "";
            gpi.sociaty = "Red Cliff II";
            HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {

                @Override
                public void onResult(int retCode) {

                }
            });
        }
    }

    public void openLogin() {
        Log.e("onesdk", "huwei openLogin");
        // Passing an empty map makes the ext field sent during session verification the string
        // "null".
        openLogin(new HashMap<String, Object>());
    }

    /**
     * Records the trigger point and "Login_begin", then starts HMS login. Each outcome reaches the
     * game through onCallBack, with 11 on success, 12 on failure and 13 on cancel.
     */
    public void openLogin(final Map<String, Object> paramMap) {
        PointUtils.dataStatistics(OneSDK.this, "LoginTrigger", "");
        mtaTrackCustomKVEvent("Login_begin");
        HMSAgent.Game.login(new LoginHandler() {

            @Override
            public void onResult(int retCode, GameUserData userData) {
                Log.e("onesdk", "huwei retCode=" + retCode);
                // Code 0 continues only when the user data is present and getIsAuth() is 1; any
                // other code-0 result produces no callback and leaves the state as it was.
                if (retCode == 0) {
                    if (userData != null && userData.getIsAuth() == 1) {
                        loginSessionVerification(userData, paramMap);
                    }
                } else if (retCode == 7004) {
                    Log.e("onesdk", "cancel login");
                    isLogined = false;
                    if (payLogin) {
                        openLogin(paramMap);
                    } else {
                        onCallBack(13, "返回码：" + retCode);
                        mtaTrackCustomKVEvent("Login_channel_fail");
                    }
                } else {
                    // Every other HMS code is reported as 12 and clears the login flag.
                    onCallBack(12, "返回码：" + retCode);
                    isLogined = false;
                    mtaTrackCustomKVEvent("Login_channel_fail");
                }
            }

            @Override
            public void onChange() {
            }
        }, 1);
    }

    /**
     * Stores the HMS ids before the request, so userId and token hold the new player even if
     * verification later fails. paramData must not be null, and an absent extendInfo is sent as
     * "null".
     */
    private void loginSessionVerification(GameUserData userResult, Map<String, Object> paramData) {
        userId = userResult.getPlayerId();
        token = userResult.getGameAuthSign();
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("uapi_key", Config.appId);
        data.put("uid", userId);// uid
        data.put("token", token);// token
        data.put("ext", paramData.get("extendInfo")+"");// 游戏方透传参数
        data.put("appId", Config.appId);
        data.put("cpId", Config.cpId);
        data.put("ts", userResult.getTs());// ts
        data.put("playerId", userId);// uid
        data.put("playerLevel", userResult.getPlayerLevel() + "");// playerLevel
        // 登录认证使用的签名值
        data.put("playerSSign", token);// playerSSign

        // The response code is only logged. Any response counts as a verified login here, even
        // when the body does not parse.
        sessionVerification(data, new OneSdkHttpListener() {

            @Override
            public void onResponse(int code, String msg) {
                LogUtils.i("HUAWEI", "返回码" + code);

                try {
                    // A body that is not JSON or lacks uid only prints the exception; userInfo
                    // keeps whatever the JSONObject constructor produced, and the steps below
                    // still run.
                    userInfo = new JSONObject(msg);
                    CrashManager.Config(userInfo.getString("uid"), Config.appId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The game receives 11 before isLogined is set to true below, so a getUserInfo
                // call made synchronously inside that callback still answers "尚未登录".
                onCallBack(11, msg);
                StatService.trackRegAccountEvent(activity, UtilTool.getMD5Str(token),
                        StatConfig.AccountType.MOBILE);
                Properties prop = new Properties();
                prop.setProperty("userId", userId);
                prop.setProperty("token", UtilTool.getMD5Str(token));
                mtaTrackCustomKVEvent("Login", prop);
                certificationStateServers(Config.appId, userId);
                // A blank or whitespace-only userId is stored in the history as the literal
                // "null".
                saveHistory("login", "null", "null",
                        TextUtils.isEmpty(userId.trim()) ? "null" : userId);
                isLogined = true;
                // Resumes the payment that started this login, using the parameters saved in
                // mParamMap.
                if (payLogin) {
                    pay(mParamMap);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                isLogined = false;
                Properties prop = new Properties();
                prop.setProperty("errorCode", "errorCode=" + code);
                prop.setProperty("errorMessage", "errorMessage=" + errorMessage);
                mtaTrackCustomKVEvent("Login_onesdk_fail", prop);
                // For 1053 and 1054 the message is expected to be JSON with titleText, buttonText
                // and dialogText; if any of the three is missing, all three fall back to the
                // built-in texts. The dialog result then comes back through LoginListener.
                if (code == 1053 || code == 1054) {
                    String title;
                    String button;
                    String content;
                    try {
                        userInfo = new JSONObject(errorMessage);
                        title = userInfo.getString("titleText");
                        button = userInfo.getString("buttonText");
                        content = userInfo.getString("dialogText");
                    } catch (JSONException e1) {
                        title = "登录失败";
                        button = "关闭";
                        content = "因当前渠道违规操作，暂停该渠道用户登录游戏，给您带来的不便深表歉意。";
                        e1.printStackTrace();
                    }
                    ViewUtils
                            .showDialog(activity, title, button, content, code, errorMessage,
                                    new LoginListener());
                } else {
                    // Any other verification error is reported as 12, with a fixed text instead of
                    // the server message.
                    onCallBack(12, "登录验证失败！");
                }
            }

        });
    }

    public boolean isLogined() {
        return isLogined;
    }

    /**
     * Both outcomes use code 63, so the game tells them apart only by the text: the marker "尚未登录"
     * or the user JSON.
     */
    public void getUserInfo() {
        if (!isLogined) {
            onCallBack(63, "尚未登录");
        } else {
            onCallBack(63, userInfo.toString());
        }
    }

    public void pay(Map<String, Object> paramMap) {
        PointUtils.dataStatistics(OneSDK.this, "PayTrigger", userId);
        Log.e("onesdk", "isLogined=" + isLogined);
        // Logging in is required only when Config.isNetGame is 0. That case reports 33 and starts
        // a fresh login with an empty map, and nothing is charged.
        if (!isLogined && Config.isNetGame == 0) {
            onCallBack(33, "未登录");
            openLogin();
            return;
        }
        mtaTrackCustomKVEvent("shopping_begin");
        String orderNo = "";
        // The checks run in order orderNo, productName, productDesc, productId, money, and the
        // first missing one returns -1. Every value except money is cast to String, so it must be
        // a String.
        if (paramMap.get("orderNo") == null) {
            onCallBack(-1, "参数不合法，请检查orderNo是否设置！");
            return;
        } else {
            orderNo = (String) paramMap.get("orderNo");
        }

        String productName = "";
        if (paramMap.get("productName") == null) {
            onCallBack(-1, "参数不合法，请检查productName是否设置！");
            return;
        } else {
            productName = (String) paramMap.get("productName");
            LogUtils.e("productName", productName);
            // Rejects a name containing any of # $ ^ & * ) = | " , / < > ? : anywhere. For example
            // "Gold,100" fails on the comma, while "Gold 100" passes.
            if (Pattern.compile("[#\\$\\^&*)=|\",/<>\\?:]").matcher(productName).find()) {
                onCallBack(-1, "参数不合法，道具名称不能存在  #$^&*)=|\",/<>\\?:");
                return;
            }
        }
        String productCode = "";
        String productDesc = "";
        LogUtils.e("productDesc", (String) paramMap.get("productDesc"));
        if (paramMap.get("productDesc") == null) {
            onCallBack(-1, "参数不合法，请检查productDesc是否设置！");
            return;
        } else if (paramMap.get("productId") == null) {
            onCallBack(-1, "参数不合法，请检查productId是否设置！");
            return;
        } else {
            productCode = (String) paramMap.get("productId");
            productDesc = (String) paramMap.get("productDesc");
            LogUtils.e("productDesc", productDesc);
        }

        String money = "";
        if (paramMap.get("money") == null) {
            onCallBack(-1, "参数不合法，请检查money是否设置！");
            return;
        } else {
            // Money may be any type because it is turned into text by concatenation; realPay
            // treats the text as an amount in fen.
            money = paramMap.get("money") + "";
        }
        // Refuses to sign when neither the configured key nor the loaded key is present; either
        // one is enough to pass this check.
        if (TextUtils.isEmpty(Config.GET_PAY_PRIVATE_KEY) && TextUtils.isEmpty(PAY_RSA_PRIVATE)) {
            onCallBack(33, "支付签名私钥为空！");
            return;
        }
        // The default server id is a single space. A serverId key that is present with a null
        // value passes null on instead.
        String cpsid = " ";
        if (paramMap.containsKey("serverId")) {
            cpsid = (String) paramMap.get("serverId");
        }
        // String.valueOf turns an absent extendInfo into the string "null", which then reaches
        // extReserved and the success JSON.
        String extendInfo = String.valueOf(paramMap.get("extendInfo"));
        // A key already loaded takes priority. The configured value is copied in only when it does
        // not start with "http", so a URL-style value with no loaded key runs neither branch.
        if (!TextUtils.isEmpty(PAY_RSA_PRIVATE)) {
            realPay(orderNo, money, productCode, productName, productDesc, extendInfo, cpsid);
        } else if (!Config.GET_PAY_PRIVATE_KEY.startsWith("http")) {
            PAY_RSA_PRIVATE = Config.GET_PAY_PRIVATE_KEY;
            realPay(orderNo, money, productCode, productName, productDesc, extendInfo, cpsid);
        }
    }

    /**
     * moneyFen goes to the server unchanged as payfee, while the converted money is used for the
     * PayReq amount, the success statistics and the history.
     */
    private void realPay(final String orderNo, final String moneyFen, final String productCode,
            final String productName, final String productDesc, final String extendInfo,
            final String cpsid) {
        final String money = UtilTool.fromFenToYuan(moneyFen, 2);
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("orderNo", orderNo);
        data.put("gameKey", Config.appId);
        // Both fields come from the verified login JSON inside one try, so a missing token also
        // leaves userId unset.
        try {
            data.put("userToken", userInfo.getString("token"));
            data.put("userId", userInfo.getString("uid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println(productCode + "-----------");
        data.put("productcode", productCode);
        data.put("serverId", cpsid);
        data.put("payfee", moneyFen);
        // The server order number returned here becomes the PayReq requestId, the id used by the
        // follow-up query and the oneSDKTradeNo given to the game.
        syncOrderNoNetWork(data, new OneSdkHttpListener() {

            @Override
            public void onResponse(int code, final String orderNumber) {
                // money must parse as a float; createPayReq formats it back to two decimals before
                // signing.
                PayReq payReq = createPayReq(Float.valueOf(money), productName, productDesc,
                        extendInfo, orderNumber, productCode);

                LogUtils.e("huaweipay1", payReq.amount);
                LogUtils.e("huaweipay2", payReq.applicationID);
                LogUtils.e("huaweipay3", payReq.country);
                LogUtils.e("huaweipay4", payReq.currency);
                LogUtils.e("huaweipay5", payReq.expireTime);
                LogUtils.e("huaweipay6", payReq.extReserved);
                LogUtils.e("huaweipay7", payReq.merchantId);
                LogUtils.e("huaweipay8", payReq.merchantName);
                LogUtils.e("huaweipay9", payReq.partnerIDs);
                LogUtils.e("huaweipay10", payReq.productDesc);
                LogUtils.e("huaweipay11", payReq.productName);
                LogUtils.e("huaweipay12", payReq.requestId);
                LogUtils.e("huaweipay13", payReq.serviceCatalog);
                LogUtils.e("huaweipay14", payReq.sign);
                LogUtils.e("huaweipay15", payReq.url);
                LogUtils.e("huaweipay16", payReq.urlVer);

                // Code 44 tells the game the server order exists, before the HMS payment screen
                // opens.
                onCallBack(44, orderNumber);
                LogUtils.e("huaweipay:", "下单成功--SYNCORDER_SUCCESS:" + orderNumber);
                // 发起支付
                HMSAgent.Pay.pay(payReq, new PayHandler() {

                    @Override
                    public void onResult(int retCode, final PayResultInfo payInfo) {
                        Log.e("onesdk", "huawei retCode=" + retCode);
                        final String errMsg = payInfo == null ? "" : payInfo.getErrMsg();
                        // Success needs code 0, a result object and a valid signature under
                        // Config.PAY_RSA_PUBLIC; when the signature check fails, nothing is
                        // reported to the game.
                        if (retCode == 0
                                && payInfo != null) {
                            boolean checkRst = PaySignUtil.checkSign(payInfo, Config.PAY_RSA_PUBLIC);
                            Log.e("onesdk", "huaweipay: onResult: pay success and checksign="
                                    + checkRst);
                            if (checkRst) {
                                notifyPaymentSuccess(orderNo, extendInfo, orderNumber, "", money);
                            }
                        } else if (retCode == -1005
                                || retCode == 30002
                                || retCode == 30005) {
                            // 支付结果不确定，查询订单状态
                            OrderRequest request = new OrderRequest();
                            request.merchantId = Config.payId; // 商户ID
                            request.requestId = orderNumber; // 请求流水号
                            request.keyType = "1";
                            request.time = System.currentTimeMillis() + "";
                            // The signature covers the fields set above, so any field added to the
                            // request must be set before this line.
                            request.sign =
                                    PaySignUtil.calculateSignString(request, PAY_RSA_PRIVATE);
                            LogUtils.log_release("上行ACT=2", "orderNumber="
                                    + orderNumber + " merchantId=" + Config.payId + " money="
                                    + money);
                            HMSAgent.Pay.getOrderDetail(request, new GetOrderHandler() {

                                @Override
                                public void onResult(int retCode, OrderResult checkPayResult) {
                                    // A code-0 query with a valid signature ends like a direct
                                    // success. Every other code goes through one of three branches
                                    // that all do the same thing: report 33 and record
                                    // PayChannelFail with the original payment's error message.
                                    if (retCode == 0
                                            && checkPayResult != null) {
                                        boolean checkRst =
                                                PaySignUtil.checkSign(checkPayResult,
                                                        Config.PAY_RSA_PUBLIC);
                                        LogUtils
                                                .e("huaweipay:",
                                                        "game checkPay: requId="
                                                                + checkPayResult.getRequestId()
                                                                + "   onResult: checkPay success and checksign="
                                                                + checkRst);
                                        if (checkRst) {
                                            notifyPaymentSuccess(orderNo, extendInfo, orderNumber,
                                                    "", money);
                                        }
                                    } else if (retCode == 30012
                                            || retCode == 30013
                                            || retCode == 30002) {
                                        // 支付失败
                                        onCallBack(33, "返回码：" + retCode);
                                        LogUtils.log_release("下行ACT=2", "PAYMENT_FAIL返回码："
                                                + retCode);
                                        PointUtils.dataStatistics(OneSDK.this,"PayChannelFail", userId, retCode,errMsg);
                                    } else if (retCode == 30005) {
                                        // 支付失败
                                        onCallBack(33, "返回码：" + retCode);
                                        LogUtils.log_release("下行ACT=2", "PAYMENT_FAIL返回码："
                                                + retCode);
                                        PointUtils.dataStatistics(OneSDK.this,"PayChannelFail", userId, retCode,errMsg);
                                    } else {
                                        // 支付失败
                                        onCallBack(33, "返回码：" + retCode);
                                        LogUtils.log_release("下行ACT=2", "PAYMENT_FAIL返回码："
                                                + retCode);
                                        PointUtils.dataStatistics(OneSDK.this,"PayChannelFail", userId, retCode,errMsg);
                                    }
                                }
                            });
                        } else {
                            // Any other HMS payment code is final: report 33 and record
                            // PayChannelFail.
                            LogUtils.e("huaweipay: onResult:", "pay fail=" + retCode);
                            // 支付失败
                            onCallBack(33, "返回码：" + retCode);

                            PointUtils.dataStatistics(OneSDK.this,"PayChannelFail", userId, retCode,errMsg);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String errorMessage) {
                // For 1055 the dialog texts come from the error JSON, falling back to built-in
                // texts if any is missing. Other order errors are reported as 34 with the server
                // text, and both cases record Pay_onesdk_fail.
                if (code == 1055) {
                    String title;
                    String button;
                    String content;
                    try {
                        JSONObject dialog = new JSONObject(errorMessage);
                        title = dialog.getString("titleText");
                        button = dialog.getString("buttonText");
                        content = dialog.getString("dialogText");
                    } catch (JSONException e1) {
                        title = "支付限制";
                        button = "关闭";
                        content = "因当前渠道违规操作，暂停该渠道用户在游戏内的付费操作，给您带来的不便深表歉意。";
                        e1.printStackTrace();
                    }
                    ViewUtils
                            .showDialog(activity, title, button, content, code, errorMessage,
                                    new LoginListener());
                } else {
                    LogUtils.i("pay", code + "&" + errorMessage);
                    onCallBack(34, errorMessage);
                }
                Properties prop = new Properties();
                prop.setProperty("errorCode", "errorCode=" + code);
                prop.setProperty("errorMessage", "errorMessage=" + errorMessage);
                mtaTrackCustomKVEvent("Pay_onesdk_fail", prop);
            }
        });
    }

    /**
     * Builds the code-31 payload from the game's own orderNo and the server order number. Both
     * callers pass an empty channel trade number, and money must parse as a double for
     * trackPayEvent.
     */
    private void notifyPaymentSuccess(final String orderNo, final String extendInfo,
            String paymentNo, String bs_trade_no, String money) {
        JSONObject paymentInfo = new JSONObject();
        try {
            paymentInfo.put("gameTradeNo", orderNo);
            paymentInfo.put("channelTradeNo", bs_trade_no);
            paymentInfo.put("oneSDKTradeNo", paymentNo);
            paymentInfo.put("extendInfo", extendInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatService.trackPayEvent(activity, "Alipay", paymentNo, Double.parseDouble(money),
                StatConfig.CurrencyType.CNY);
        Properties prop = new Properties();
        prop.setProperty("money", money);
        prop.setProperty("userId", userId);
        mtaTrackCustomKVEvent("shopping", prop);
        LogUtils.log_release("下行ACT=2", "PAYMENT_SUCCESS通知cp： " + paymentInfo.toString());

        onCallBack(31, paymentInfo.toString());

        PointUtils.dataStatistics(OneSDK.this,"PaySuccess", userId);
        // Records the payment in the history under the game's order number and the converted
        // amount.
        saveHistory("pay", orderNo, money,
                TextUtils.isEmpty(userId.trim()) ? "null" : userId);
    }

    /**
     * The map must hold the server order number under "orderNumber", and the private key must
     * already be loaded for the signature. A verified result reports 32; a code-0 result whose
     * signature fails reports nothing.
     */
    public void queryOrderDetail(final Map<String, Object> paramMap) {
        OrderRequest request = new OrderRequest();
        request.merchantId = Config.payId; // 商户ID
        request.requestId = (String) paramMap.get("orderNumber"); // 请求流水号
        request.keyType = "1";
        request.time = System.currentTimeMillis() + "";

        request.sign = PaySignUtil.calculateSignString(request, PAY_RSA_PRIVATE);
        LogUtils.e("huaweipay:", "orderNumber:" + paramMap.get("orderNumber"));
        HMSAgent.Pay.getOrderDetail(request, new GetOrderHandler() {

            @Override
            public void onResult(int retCode, OrderResult checkPayResult) {
                LogUtils.e("huaweipay:", "retCode=" + retCode);
                // Unlike the query inside realPay, this path records no statistics and only
                // reports 32 or 33.
                if (retCode == 0 && checkPayResult != null) {
                    boolean checkRst =
                            PaySignUtil.checkSign(checkPayResult, Config.PAY_RSA_PUBLIC);
                    LogUtils.e("huaweipay:",
                            "game checkPay: requId=" + checkPayResult.getRequestId()
                                    + "   onResult: checkPay success and checksign=" + checkRst);
                    if (checkRst) {
                        onCallBack(32, "REPLACEMENT_SUCCESS");
                    }
                } else if (retCode == 30012
                        || retCode == 30013
                        || retCode == 30002) {
                    // 支付失败
                    onCallBack(33, "返回码：" + retCode);
                } else if (retCode == 30005) {
                    // 支付失败
                    onCallBack(33, "返回码：" + retCode);
                } else {
                    // 支付失败
                    onCallBack(33, "返回码：" + retCode);
                }
            }
        });
    }

    /**
     * Always reports false to the caller.
     */
    public boolean supportNonQuotaPay() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The HMS float window follows the activity, shown after the superclass resume and hidden
        // after the superclass pause.
        HMSAgent.Game.showFloatWindow(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        HMSAgent.Game.hideFloatWindow(activity);
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Its value is also attached as "channel" to every StatService event sent by the two
     * mtaTrackCustomKVEvent methods.
     */
    @Override
    public String getSdkChannel() {
        return Config.sdkChannel;
    }

    @Override
    public String getSubSdkChannel() {
        return Config.channelName;
    }

    @Override
    public String getSdkVersion() {
        return Config.sdkVersion;
    }

    public String getCustomParam() {
        return Config.customParam;
    }

    /**
     * Only result 13 triggers a reconnect, and the handler passes itself again so repeated 13
     * results keep retrying; every other result is ignored.
     */
    ConnectHandler chandler = new ConnectHandler() {
        @Override
        public void onConnect(int rst) {
            // 连接失败时重新连接
            if (rst == 13) {
                HMSAgent.connect(activity, chandler);
            }
        }
    };

    Handler myHandler = new Handler();

    /**
     * Fills the fields that are signed. The amount is formatted with %.2f, so 6.0f gives "6.00"
     * and 0.1f gives "0.10".
     */
    private PayReq createPayReq(float totalAmount, String pname, String pdec, String ext,
            String orderId, String productCode) {
        PayReq payReq = new PayReq();
        String amount = String.format("%.2f", totalAmount);
        payReq.productName = pname;
        payReq.productDesc = "商品描述";
        payReq.merchantId = Config.payId;
        payReq.applicationID = Config.appId;
        payReq.amount = amount;
        payReq.requestId = orderId;
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = merchantName;
        payReq.serviceCatalog = "X6";
        Log.e("onesdk", "Config.appId=" + Config.appId);
        // For one specific app id, extReserved wraps the game's extension and the product code in
        // a JSON object; every other app id passes the extension text as it stands.
        if (Config.appId.equals("YOUR_APP_ID_2")) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("extInfo", ext);
                jsonObj.put("extProductCode", productCode);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            payReq.extReserved = jsonObj.toString();
        } else {
            payReq.extReserved = ext;
        }
        LogUtils.d("huaweipay", payReq.extReserved + "---" + payReq.merchantName + "---"
                + payReq.requestId + "---" + payReq.amount + "---" + payReq.applicationID + "---"
                + payReq.merchantId + "---" + payReq.productDesc + "---" + payReq.productName);
        // The signature is computed last over getStringForSign, so a field changed after this line
        // would not match the signature.
        payReq.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(payReq), // 计算签名
                PAY_RSA_PRIVATE);

        LogUtils.d("huaweipay", payReq.sign);
        return payReq;
    }

    /**
     * Sends the event with only the device id and channel as properties.
     */
    public void mtaTrackCustomKVEvent(String eventId) {
        Properties prop = new Properties();
        prop.setProperty("device_id", UtilTool.getMid(activity));
        prop.setProperty("channel", getSdkChannel());
        StatService.trackCustomKVEvent(activity, eventId, prop);
    }

    /**
     * Writes device_id and channel into the caller's Properties object, replacing any values it
     * already held under those keys.
     */
    public void mtaTrackCustomKVEvent(String eventId, Properties prop) {
        prop.setProperty("device_id", UtilTool.getMid(activity));
        prop.setProperty("channel", getSdkChannel());
        StatService.trackCustomKVEvent(activity, eventId, prop);
    }

    /**
     * Ignores the request code and grant results, so initialization continues whatever the user
     * decided.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        permissionAfterInit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the codes; no result is forwarded anywhere else.
        LogUtils.i("onesdk", "in onActivityResult:  requestCode=" + requestCode + ",resultCode="
                + resultCode);
    }

    /**
     * Passed to the restriction dialogs; it forwards their code and message to the game's
     * onCallBack unchanged.
     */
    class LoginListener implements OneSdkFunListener {

        @Override
        public void onLoginFail(int code, String msg) {
            onCallBack(code, msg);
        }

    }
}
