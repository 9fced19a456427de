// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {
    public String merchantId;
    public String requestId;
    public String keyType;
    public String time;
    public String sign;
}
