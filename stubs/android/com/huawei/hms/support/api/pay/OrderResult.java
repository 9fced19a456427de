// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
// The public fields but sign are what sign covers (see PaySignUtil).
package com.huawei.hms.support.api.pay;

public class OrderResult {
    public int returnCode;
    public String requestId;
    public String orderID;
    public String orderTime;
    public String sign;

    public String getRequestId() {
        return requestId;
    }
}
