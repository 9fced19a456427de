// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
// It answers at once. Login answers an authenticated player; pay and order queries answer unpaid
// until a test's own call to Pay.setPaid hands over the key that signs their results.
package com.huawei.android.hms.agent;

import android.app.Activity;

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

import java.util.UUID;

public final class HMSAgent {
    public static final int UNPAID = 30000;
    public static final int ORDER_NOT_PAID = 30012;

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(0);
    }

    public static void checkUpdate(Activity activity, CheckUpdateHandler handler) {
        handler.onResult(0);
    }

    public static final class Game {
        private static int nextLoginCode;
        private static GameUserData nextPlayer;
        private static GamePlayerInfo playerInfo;
        private static boolean floatWindowShown;

        /**
         * A test's own call: the next login answers this code and player (null for the default one).
         */
        public static void answerNextLogin(int code, GameUserData player) {
            nextLoginCode = code;
            nextPlayer = player;
        }

        public static void login(LoginHandler handler, int forceLogin) {
            GameUserData player = nextPlayer != null ? nextPlayer : new GameUserData(1, "10086",
                    UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis()), 1);
            int code = nextLoginCode;
            answerNextLogin(0, null);
            handler.onResult(code, code == 0 ? player : null);
        }

        public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
            playerInfo = info;
            handler.onResult(0);
        }

        public static GamePlayerInfo getPlayerInfo() {
            return playerInfo;
        }

        public static void showFloatWindow(Activity activity) {
            floatWindowShown = true;
        }

        public static void hideFloatWindow(Activity activity) {
            floatWindowShown = false;
        }

        public static boolean isFloatWindowShown() {
            return floatWindowShown;
        }
    }

    public static final class Pay {
        private static String signKey;
        private static Integer nextPayCode;

        /**
         * A test's own call: from now on orders are paid, their results signed with this private key.
         * Null makes them unpaid again.
         */
        public static void setPaid(String privateKey) {
            signKey = privateKey;
        }

        /**
         * A test's own call: the next pay answers this code, with the result unsigned. A negative
         * code is the agent's own and comes with no result.
         */
        public static void answerNextPay(int code) {
            nextPayCode = code;
        }

        public static void pay(PayReq payReq, PayHandler handler) {
            PayResultInfo info = new PayResultInfo();
            info.requestId = payReq.requestId;
            info.amount = payReq.amount;
            info.time = String.valueOf(System.currentTimeMillis());
            if (nextPayCode != null) {
                info.returnCode = nextPayCode;
                info.errMsg = "result unknown";
                nextPayCode = null;
            } else if (signKey == null) {
                info.returnCode = UNPAID;
                info.errMsg = "unpaid: no payment was made";
            } else {
                info.orderID = UUID.randomUUID().toString();
                info.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(info), signKey);
            }
            handler.onResult(info.returnCode, info.returnCode < 0 ? null : info);
        }

        public static void getOrderDetail(OrderRequest request, GetOrderHandler handler) {
            OrderResult result = new OrderResult();
            result.requestId = request.requestId;
            if (signKey == null) {
                result.returnCode = ORDER_NOT_PAID;
            } else {
                result.orderID = UUID.randomUUID().toString();
                result.orderTime = String.valueOf(System.currentTimeMillis());
                result.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(result), signKey);
            }
            handler.onResult(result.returnCode, result);
        }
    }
}
